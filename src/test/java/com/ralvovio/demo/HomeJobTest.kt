/*
 * Checks the main screen against the panel server seeded by PanelTestBase. The bottom navigation
 * and view pager stay in step, and the Discover page is gated for the v2b channel. The connect
 * page lists nodes from the subscription link, and the Mine page shows account figures and routes
 * each button. Results are read through the pager index, the connect fragment's ListView and the
 * activity intents Robolectric records.
 */
package com.ralvovio.demo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvovio.demo.ui.InviteActivity
import com.ralvovio.demo.ui.MainConnectFragment3
import com.ralvovio.demo.ui.MainMineFragment
import com.ralvovio.demo.ui.MainNewActivity
import com.ralvovio.demo.ui.MainStorePageFragment
import com.ralvovio.demo.ui.NotificationActivity
import com.ralvovio.demo.ui.OrderListActivity
import com.ralvovio.demo.ui.ProxyAppActivity
import com.ralvovio.demo.ui.SignInActivity
import com.ralvovio.demo.ui.StoreActivity
import com.ralvovio.stub.PanelServer.GB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

class HomeJobTest : PanelTestBase() {
    private fun home() = launch(MainNewActivity::class.java).get()
    private fun MainNewActivity.nav() = findViewById<BottomNavigationView>(R.id.bottomNavigation)
    /**
     * Clicks a bottom-navigation item, lets the looper run for 200 ms, and returns the pager page
     * that ended up current, so a refused tap shows as an unchanged index.
     */
    private fun MainNewActivity.tap(item: Int): Int {
        nav().findViewById<View>(item).performClick()
        idleUntil(200) { false }
        return findViewById<ViewPager>(R.id.viewPager).currentItem
    }
    private fun MainNewActivity.lines(): List<String> {
        // Reads node names from the connect fragment's list adapter; first throws if that fragment
        // is not attached.
        val list = supportFragmentManager.fragments.first { it is MainConnectFragment3 }.view as ListView
        return List(list.adapter.count) { list.adapter.getItem(it).toString() }
    }
    private fun startedScreen() = nextStarted()?.component?.className

    @Test
    fun homePagesFollowTheBottomNavigation() {
        loadConfig()
        val a = home()
        assertEquals(R.id.actionConnect, a.nav().selectedItemId)
        assertTrue(a.getCurrentFragment() is MainConnectFragment3)
        assertEquals(1, a.tap(R.id.actionDiscover))
        assertTrue(a.getCurrentFragment() is MainStorePageFragment)
        assertEquals(2, a.tap(R.id.actionAbout))
        assertTrue(a.getCurrentFragment() is MainMineFragment)
        // Moving the pager directly must update the selected navigation item too, so the sync runs
        // both ways.
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertEquals(R.id.actionDiscover, a.nav().selectedItemId)
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        assertEquals(R.id.actionConnect, a.nav().selectedItemId)
        assertNull(startedScreen())
    }

    @Test
    fun v2bStoreOpensOnlyForSignedInUser() {
        // Writes CHANNEL into the app's manifest metadata before anything reads it; the assert
        // below shows ChannelHolder picks it up.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("CHANNEL", "v2b") }
        assertEquals("v2b", ChannelHolder.channel)
        loadConfig()
        val a = home()
        // While signed out, the tap leaves the pager on page 0 and opens the sign-in screen
        // instead.
        assertEquals(0, a.tap(R.id.actionDiscover))
        assertEquals(SignInActivity::class.java.name, startedScreen())
        signIn()
        assertEquals(1, a.tap(R.id.actionDiscover))
    }

    @Test
    fun signedInLinesShowByNameCachedFirst() {
        signInOnScreen()
        val token = server.account("demo@example.com").getString("subToken")
        // Launches the home screen with the intent the sign-in screen left behind, as the app
        // would.
        val a = launch(MainNewActivity::class.java, nextStarted()).get()
        assertTrue(idleUntil { a.lines() == listOf("HK 01") })
        assertTrue("GET /link/$token" in server.requests)
        server.addNode("SG 01", "sg1.node.test", 443, 0)
        // Both delays hold the fresh answers back for 1.5 s, so the new screen can first be
        // checked against the cached list.
        server.delayNext("/link/$token", 1500)
        server.delayNext("/getuserinfo", 1500)
        val b = home()
        assertEquals(listOf("HK 01"), b.lines())
        assertTrue(idleUntil { b.lines() == listOf("HK 01", "SG 01") })
    }

    @Test
    fun loginlessLinksAreUsedWhenConfigSaysLoginless() {
        val token = server.account("demo@example.com").getString("subToken")
        server.config["loginless"] = 1
        // Two links are offered, and the lines load while /link/none is never requested, so the
        // app used the entry carrying the account token.
        server.config["loginlessLink"] = "/link/none?lt=4,/link/$token?lt=1"
        loadConfig()
        val a = home()
        assertTrue(idleUntil { a.lines() == listOf("HK 01") })
        assertTrue("GET /link/none" !in server.requests)
    }

    @Test
    fun minePageShowsUserAndItsButtonsWork() {
        // Expiry is 30 days ahead: 86 400 000 ms per day times 30.
        val expire = Date(System.currentTimeMillis() + 86_400_000L * 30)
        server.account("demo@example.com").apply {
            put("class", 2); put("transfer_enable", 4 * GB); put("u", GB / 2); put("d", GB / 2)
            put("class_expire", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expire))
        }
        signIn()
        val a = home()
        val v = a.supportFragmentManager.fragments.first { it is MainMineFragment }.requireView()
        fun text(id: Int) = v.findViewById<TextView>(id).text.toString()
        assertTrue(idleUntil { text(R.id.textName) == "demo" })
        assertEquals(app.getString(R.string.user_vip_level_format, "2"), text(R.id.textVip))
        assertEquals("Email: demo@example.com", text(R.id.textEmail))
        // With 4 GB enabled and 0.5 GB each up and down, the total is 4.00 and used is 1.00.
        // textTrafficToday shows 3.00 (4 − 1), and the progress label shows used over total.
        assertEquals(listOf("4.00", "1.00", "3.00", "1.00 / 4.00"),
            listOf(R.id.textTrafficTotal, R.id.textTrafficUsed, R.id.textTrafficToday, R.id.textTrafficProgress).map(::text))
        // 25 is used over total as a percent: 1 / 4 × 100.
        assertEquals(25, v.findViewById<ProgressBar>(R.id.progressTraffic).progress)
        assertEquals("50.00", text(R.id.textMoney))
        val id = server.account("demo@example.com").getString("id")
        assertTrue(idleUntil { v.findViewById<ImageView>(R.id.image).drawable != null && "GET /avatar/$id.png" in server.requests })

        v.findViewById<View>(R.id.btnCheckin).performClick()
        assertTrue(idleUntil { toast()?.startsWith("Checked in: got") == true })
        v.findViewById<View>(R.id.btnShare).performClick()
        var share: Intent? = null
        // The share intent is polled until one is recorded; the shared text sits in the intent
        // wrapped under EXTRA_INTENT.
        assertTrue(idleUntil { share = nextStarted(); share != null })
        assertEquals(server.url() + "/auth/register",
            share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        v.findViewById<View>(R.id.btnOrder).performClick()
        assertEquals(OrderListActivity::class.java.name, startedScreen())
        v.findViewById<View>(R.id.layoutInvite).performClick()
        assertEquals(InviteActivity::class.java.name, startedScreen())
        // startedScreen pops the recorded intent, so each assert sees only the start from the
        // latest row click.
        mapOf(ViewIds.btnNotification to NotificationActivity::class.java, R.id.btnProxyApps to ProxyAppActivity::class.java,
            R.id.btnStore to StoreActivity::class.java).forEach { (row, screen) ->
            v.findViewById<View>(row).performClick()
            assertEquals(screen.name, startedScreen())
        }

        v.findViewById<View>(R.id.btnSignOut).performClick()
        // Gives sign-out 300 ms of looper time before the cleared fields and the started screen
        // are read.
        idleUntil(300) { false }
        assertEquals(listOf("", ""), listOf(text(R.id.textName), text(R.id.textEmail)))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.btnSign).visibility)
        assertEquals(SignInActivity::class.java.name, startedScreen())
    }
}
