package com.ralvovio.demo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ralvovio.demo.ui.SignInActivity
import com.ralvovio.presentation.bean.UserEditor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.stub.PanelServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job tests: a fresh panel stand-in per test, the app pointed at it, helpers to drive the main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class PanelTestBase {
    lateinit var server: PanelServer

    @Before
    fun startPanel() {
        // A new server per test keeps accounts and config from leaking between tests.
        server = PanelServer.start()
        server.seedDemo()
        System.setProperty("ralvovio.endpoint", server.url())
    }

    @After
    fun stopPanel() = server.stop()

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs posted main-thread work and waits for io threads until [done] holds or [ms] pass. */
    fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        // The check runs after each idle, so done sees the results of posted work.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Sleeping gives io threads time to post back to the main looper.
            Thread.sleep(20)
        }
        // False on timeout; callers assert on it, or ignore it just to let time pass.
        return false
    }

    /** Loads the config from the stand-in and picks its host, as the start does on a returning run. */
    fun loadConfig() {
        // Hosts are requested only after the config arrives; blocking makes both ready when this
        // returns.
        RemoteConfigManager.fetchConfigFromHostList().flatMap { RemoteConfigManager.getHostsObservable() }
            .toBlocking().first()
    }

    /** Signs the demo account in through the app's repository (session cookie and user stored). */
    fun signIn(email: String = "demo@example.com", password: String = "password1") {
        loadConfig()
        ApiRepository.signIn(UserEditor().also { it.email = email; it.password = password })
            .toBlocking().first()
        ApiRepository.info().toBlocking().first()
    }

    /** Signs the demo account in on the sign-in screen of a fresh install, as a user does; the screen after the tap. */
    fun signInOnScreen(): SignInActivity {
        val a = launch(SignInActivity::class.java).get()
        a.findViewById<EditText>(R.id.inputEmail).setText("demo@example.com")
        a.findViewById<EditText>(R.id.inputPassword).setText("password1")
        a.findViewById<View>(R.id.btnSignIn).performClick()
        // On failure the screen never finishes and this waits the full 10 s.
        idleUntil { a.isFinishing }
        return a
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()
            .also { idleUntil(300) { false } }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Observes [vm] from a resumed owner; the returned getter gives the latest value it posted. */
    fun <T, R : Resource<T>> observe(vm: BaseViewModel<T, R>): () -> R? {
        var last: R? = null
        val owner = object : LifecycleOwner {
            // RESUMED from the start, so the observer is active at once and values are delivered
            // as they are posted.
            val reg = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = reg
        }
        // Keeps only the latest value; earlier ones are overwritten.
        vm.observerData(owner) { last = it }
        return { last }
    }
}
