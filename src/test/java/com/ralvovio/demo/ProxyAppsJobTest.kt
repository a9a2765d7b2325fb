/*
 * Exercises the per-app proxy screen against Robolectric's package manager and AppSettings. Apps
 * are installed with or without INTERNET, then the screen is launched. After each switch tap, row
 * tap, search query and overflow-menu action, the test compares the RecyclerView rows, checkboxes,
 * proxy switch and saved package list. The auto action also reads package lists from the panel
 * server.
 */
package com.ralvovio.demo

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.demo.ui.ProxyAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProxyAppsJobTest : PanelTestBase() {
    private lateinit var a: ProxyAppActivity
    private val rv get() = a.findViewById<RecyclerView>(R.id.recycler)
    private val switch get() = a.findViewById<SwitchCompat>(R.id.switchProxy)
    /**
     * Reads the saved selection as the set of non-empty lines of proxyApps, so order and blank
     * lines don't matter.
     */
    private val saved get() = AppSettings.instance.proxyApps.lines().filter { it.isNotEmpty() }.toSet()

    private fun install(label: String, pkg: String, net: Boolean = true) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        // Only apps requesting INTERNET are listed; Notes, installed without it, never shows.
        requestedPermissions = if (net) arrayOf(Manifest.permission.INTERNET) else arrayOf()
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    })

    /**
     * Rows not bound to a view holder come back null, and title() turns them into the string
     * "null", so comparisons fail until the list is laid out.
     */
    private fun rows() = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)?.itemView }
    private fun View?.title() = this?.findViewById<TextView>(R.id.tvTitle)?.text.toString()
    private fun shown() = rows().map { it.title() }
    private fun checked() = rows().filter { it?.findViewById<CheckBox>(R.id.cbIsProxy)?.isChecked == true }.map { it.title() }
    private fun settle(shown: List<String>, checked: List<String>) {
        // Waits up to the default 10 s for both lists, then asserts, so a timeout reports the last
        // lists seen.
        idleUntil { shown() == shown && checked() == checked }
        assertEquals(shown, shown())
        assertEquals(checked, checked())
    }

    private fun View.list(): ListView? =
        this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    private fun menu(title: Int) {
        a.findViewById<View>(R.id.ivOverflow).performClick()
        idleUntil(200) { false }
        val list = shadowOf(app).latestPopupWindow.contentView.list()!!
        val i = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == app.getString(title) }
        list.performItemClick(null, i, list.adapter.getItemId(i))
    }

    @Test
    fun pickingAppsForTheProxy() {
        install("YouTube", "com.google.android.youtube")
        install("Telegram", "org.telegram.messenger")
        install("Maps", "com.example.maps")
        install("Notes", "com.example.notes", net = false)
        AppSettings.instance.isProxyEnabled = true
        AppSettings.instance.saveProxyApps(listOf(ProxyItem("Maps", "com.example.maps", null)))
        a = launch(ProxyAppActivity::class.java).get()
        val all = listOf("Maps", "Telegram", "YouTube")
        settle(all, listOf("Maps"))
        assertTrue(switch.isChecked)

        switch.performClick()
        // Turning the switch off unticks every row but keeps the saved list, which comes back when
        // the switch is turned on again.
        settle(all, listOf())
        assertFalse(AppSettings.instance.isProxyEnabled)
        switch.performClick()
        settle(all, listOf("Maps"))
        assertTrue(AppSettings.instance.isProxyEnabled)

        // Rows keep their order when toggled. The list is re-sorted only on reload, with checked
        // apps first and then by label, as the later search and auto steps show.
        rows()[1]!!.performClick()
        assertTrue(idleUntil { saved == setOf("com.example.maps", "org.telegram.messenger") })
        rows()[0]!!.performClick()
        settle(all, listOf("Telegram"))
        assertTrue(idleUntil { saved == setOf("org.telegram.messenger") })

        val search = a.findViewById<SearchView>(R.id.search)
        search.setQuery("Tele", false)
        settle(listOf("Telegram"), listOf("Telegram"))
        search.setQuery("com.google", false)
        settle(listOf("YouTube"), listOf())
        search.setQuery("", false)
        settle(listOf("Telegram", "Maps", "YouTube"), listOf("Telegram"))

        switch.performClick()
        // The server answers with one installed and one absent package; only the installed one is
        // saved.
        server.setProxyPackages("com.google.android.youtube", "com.example.absent")
        menu(R.string.proxy_auto)
        // both remote lists answer before the reset
        assertTrue(idleUntil { saved == setOf("com.google.android.youtube") && server.requests.count { it.endsWith("/proxy.txt") } == 2 })
        idleUntil(300) { false }
        settle(listOf("YouTube", "Maps", "Telegram"), listOf("YouTube"))
        assertTrue(switch.isChecked && AppSettings.instance.isProxyEnabled)

        menu(R.string.proxy_reset)
        settle(listOf("Maps", "Telegram", "YouTube"), listOf())
        assertTrue(saved.isEmpty())
        assertFalse(switch.isChecked || AppSettings.instance.isProxyEnabled)
    }
}
