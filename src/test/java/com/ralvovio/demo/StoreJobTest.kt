/*
 * Checks that StoreActivity shows its toolbar title and hosts an attached MainStorePageFragment.
 * It also checks that a sign-in event posted to a store fragment without a view leaves nothing in
 * RxJava's error handler.
 */
package com.ralvovio.demo

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.hwangjr.rxbus.RxBus
import com.ralvovio.demo.ui.MainStorePageFragment
import com.ralvovio.demo.ui.StoreActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreJobTest : PanelTestBase() {
    @Test
    fun storeScreenOpensWithItsLayout() {
        signIn()
        val a = launch(StoreActivity::class.java).get()
        assertEquals(app.getString(R.string.main_store), a.findViewById<Toolbar>(R.id.toolbar).title)
        val store = a.supportFragmentManager.findFragmentById(R.id.fragmentStore)
        assertTrue(store is MainStorePageFragment && store.view?.isAttachedToWindow == true)
    }

    @Test
    fun signInBeforeTheStoreViewExistsIsSkipped() {
        val a = launch(StoreActivity::class.java).get()
        val store = MainStorePageFragment()
        // Capping the lifecycle at CREATED keeps the fragment without a view when the event
        // arrives, as the last check confirms.
        a.supportFragmentManager.beginTransaction().add(store, null)
            .setMaxLifecycle(store, Lifecycle.State.CREATED).commitNow()
        var crash: Throwable? = null
        // Errors routed to the RxJava 2 plugin handler are captured here instead of thrown, and
        // reset restores the default handler.
        RxJavaPlugins.setErrorHandler { crash = it }
        RxBus.get().post("sign_in_status_changed", SignStatusEvent.User)
        idleUntil(500) { false }
        RxJavaPlugins.reset()
        assertTrue(store.view == null && crash == null)
    }
}
