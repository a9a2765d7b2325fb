package com.ralvovio.demo

import android.view.View

/** Binds a click on a row's view to an action taking the item bound with it. */
object ItemClickBinder {
    fun <T> bind(view: View, item: T, action: (T) -> Unit) = view.setOnClickListener { action(item) }
}
