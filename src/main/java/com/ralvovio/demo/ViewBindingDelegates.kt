/*
 * Gives a fragment a read-only delegate that makes a binding from the fragment's current view on
 * first read. It makes the binding again whenever the view object has changed, so each read
 * returns a binding of the view that exists now.
 */
package com.ralvovio.demo

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A binding of the fragment's current view, made again when the view is recreated. */
fun <T> Fragment.viewBinding(bind: (View) -> T) = FragmentBindingDelegates.viewBinding(this, bind)

object FragmentBindingDelegates {
    fun <T> viewBinding(fragment: Fragment, bind: (View) -> T) = object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = fragment.requireView()
            // The check compares identity, so a recreated view is a new object and replaces the
            // cached binding. A read while the fragment has no view throws from requireView.
            if (current !== view) {
                binding = bind(current)
                view = current
            }
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }
    }
}
