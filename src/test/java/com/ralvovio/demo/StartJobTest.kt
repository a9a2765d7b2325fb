/*
 * Covers start-up routing from SplashActivity and the RemoteConfigManager behaviour behind it. The
 * manager reads config and version, picks a reachable host and races the config fetch against a
 * timeout. It also keeps stored values unreadable in preferences and checks traffic only under
 * data saver. Each test sets server config before launching the splash or calling loadConfig, so
 * the manager reads it.
 */
package com.ralvovio.demo

import android.content.Intent
import android.net.ConnectivityManager
import com.ralvovio.demo.ui.MainNewActivity
import com.ralvovio.demo.ui.SignInActivity
import com.ralvovio.demo.ui.SplashActivity
import com.ralvovio.presentation.bean.Config
import com.ralvovio.presentation.bean.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import rx.observers.TestSubscriber
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

class StartJobTest : PanelTestBase() {
    private val rcm = RemoteConfigManager
    private val configPath = "/client/api/v1/config"

    /**
     * Checks once before idling, then keeps the first intent seen and returns null if nothing
     * starts within ms.
     */
    private fun started(ms: Long = 10_000): Intent? {
        var next = nextStarted()
        idleUntil(ms) { next = next ?: nextStarted(); next != null }
        return next
    }

    @Test
    fun signedInStartGoesHome() {
        signIn()
        AppSettings.isFirstRun()
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { server.requests.any { it.contains("client/api/v1/config") } })
        assertEquals(MainNewActivity::class.java.name, started()?.component?.className)
        assertEquals(1, server.requests.count { it == "POST /auth/login" })
    }

    @Test
    fun freshStartGoesToSignIn() {
        launch(SplashActivity::class.java)
        assertEquals(SignInActivity::class.java.name, started(8000)?.component?.className)
    }

    @Test
    fun loginlessStartGoesHome() {
        AppSettings.isFirstRun()
        server.config["loginless"] = 1
        server.config["loginlessLink"] = server.url()
        launch(SplashActivity::class.java)
        assertEquals(MainNewActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun failedConfigLoadStillRoutes() {
        AppSettings.isFirstRun()
        // Failing the config request does not block routing; the splash still ends on sign-in.
        server.failNext(configPath)
        launch(SplashActivity::class.java).get()
        assertTrue(idleUntil { "GET $configPath" in server.requests })
        assertEquals(SignInActivity::class.java.name, started(10_000)?.component?.className)
    }

    @Test
    fun versionIsReadAndKept() {
        server.version["versionCode"] = 25
        server.version["versionName"] = "2.5.0"
        var got: Version? = null
        rcm.getVersion().subscribe { got = it }
        assertTrue(idleUntil { got != null })
        assertEquals(25, got?.versionCode)
        assertEquals("2.5.0", NotificationStore.getVersion()?.versionName)
    }

    @Test
    fun hostChoice() {
        // Loopback port 1 serves as a host that nothing answers.
        val dead = "http://127.0.0.1:1"
        fun pick(vararg hosts: String): String {
            server.config["hosts"] = hosts.toList()
            loadConfig()
            return rcm.getHostBase()
        }
        // A single host is used as given even when unreachable, and buildUrl joins paths with one
        // slash whether or not the path begins with one.
        assertEquals("$dead/", pick("$dead/"))
        assertEquals("$dead/a", rcm.buildUrl("a"))
        assertEquals("$dead/a", rcm.buildUrl("/a"))
        // With several hosts the first reachable one is chosen while getHostList keeps their
        // order; when none answers, a fixed fallback host is returned.
        assertEquals(server.url(), pick(dead, server.url()))
        assertEquals(listOf(dead, server.url()), rcm.getHostList())
        assertEquals(server.url() + "/auth/register", rcm.buildUrl("auth/register"))
        assertEquals("https://fallback-host.example", pick(dead, "http://127.0.0.1:2"))
    }

    @Test
    fun configRequestRacesItsTimeout() {
        // Only the simulated clock moves, so the timeout ends the fetch: there is no terminal
        // event at 14 seconds and a NullPointerException at 15.
        val clock = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            server.delayNext(configPath, 1500)
            val sub = TestSubscriber<Config?>()
            rcm.fetchConfigFromHostList().subscribe(sub)
            clock.advanceTimeBy(14, TimeUnit.SECONDS)
            sub.assertNoTerminalEvent()
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            sub.assertError(NullPointerException::class.java)
        } finally {
            RxJavaHooks.setOnComputationScheduler(null)
        }
    }

    @Test
    fun configValuesAreStoredHashedAndEncrypted() {
        // Values read back through the manager, while the raw _remote_config preferences hold no
        // "email" key and no value containing "panel", so nothing is stored as plain text.
        loadConfig()
        assertEquals("support@panel.test", rcm.getEmail())
        assertEquals("https://t.me/panel_support", rcm.getTg())
        assertEquals(server.url(), rcm.hostSource)
        assertEquals(0, rcm.getTarget())
        assertEquals(0, rcm.getCaptchaLogin())
        assertTrue(rcm.isCodeRegister())
        assertEquals(1, rcm.getPaymentConfig()?.wechat)
        assertFalse(rcm.isLoginless())
        val raw = app.getSharedPreferences("_remote_config", 0).all
        assertFalse("email" in raw.keys || raw.values.any { "panel" in it.toString() })
        // Without hostSource and hostSub in the config, both fall back to the server URL.
        server.config.remove("hostSource")
        server.config.remove("hostSub")
        loadConfig()
        assertEquals(listOf(server.url(), server.url()), listOf(rcm.hostSource, rcm.hostSub))
    }

    @Test
    fun totalExceededCountsOnlyUnderDataSaver() {
        // Without data saver the check never reports true; with background restriction on, it is
        // true only on the third of four calls, and the probe runs once.
        loadConfig()
        var probed = 0
        repeat(4) { assertFalse(rcm.isTotalExceeded { probed++ }) }
        shadowOf(app.getSystemService(ConnectivityManager::class.java))
            .setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        assertEquals(listOf(false, false, true, false), List(4) { rcm.isTotalExceeded { probed++ } })
        assertTrue(idleUntil { probed == 1 })
    }
}
