package com.ralvovio.demo

import androidx.appcompat.widget.Toolbar
import com.ralvovio.demo.ui.MainStorePageFragment
import com.ralvovio.demo.ui.StoreActivity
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
}
