/*
 * Exercises sign-in, automatic re-sign-in, sign-up with a mailed code, password reset and request
 * errors under Robolectric against the stub panel server. BusLog records the sign-in events posted
 * on RxBus, and it is registered before each test and unregistered after. Tests fill fields, click
 * buttons and wait for a toast text. Request counts show whether each step reached the server or
 * was refused locally.
 */
package com.ralvovio.demo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.demo.ui.ForgetActivity
import com.ralvovio.demo.ui.MainNewActivity
import com.ralvovio.demo.ui.SignInActivity
import com.ralvovio.demo.ui.SignUpActivity
import com.ralvovio.presentation.vm.user.UserBalanceViewModel
import com.ralvovio.presentation.vm.user.UserSignInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.Collections
import java.util.concurrent.TimeUnit

class BusLog {
    /**
     * The list is synchronized because events are added on whatever thread posts them.
     */
    val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /**
     * TRAMPOLINE delivers on the posting thread, so events are recorded without waiting for the
     * main looper.
     */
    @Subscribe(tags = [Tag("sign_in_status_changed")], thread = EventThread.TRAMPOLINE)
    fun status(e: SignStatusEvent) { events += e }

    @Subscribe(tags = [Tag("sign_in_request")], thread = EventThread.TRAMPOLINE)
    fun request(@Suppress("UNUSED_PARAMETER") e: String) { events += "sign_in_request" }
}

class SignJobTest : PanelTestBase() {
    private val bus = BusLog()
    private val email = "new@example.com"

    @Before
    fun listen() = RxBus.get().register(bus)

    @After
    fun unlisten() = RxBus.get().unregister(bus)

    private fun s(id: Int) = app.getString(id)
    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun count(request: String) = server.requests.count { it == request }

    /**
     * Reloads the remote config first so the screen reads current server settings such as the
     * target and code registration.
     */
    private fun <T : Activity> screen(cls: Class<T>): T = loadConfig().let { launch(cls).get() }

    private fun expectToast(text: String, action: () -> Unit) {
        // Clearing earlier toasts keeps a leftover one from matching; the failure message names
        // both the expected toast and the one seen.
        ShadowToast.reset()
        action()
        val shown = idleUntil { toast() == text }
        assertTrue("toast $text, got ${toast()}", shown)
    }

    @Test
    fun signInOpensHome() {
        val a = signInOnScreen()
        // A good sign-in opens MainNewActivity, finishes the sign-in screen, stores a "key="
        // cookie and the credentials, and posts exactly one User status event.
        assertEquals(MainNewActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(a.isFinishing && SessionHolder.isLoggedIn())
        assertTrue(SessionHolder.cookie()!!.startsWith("key="))
        assertEquals("demo@example.com" to "password1", AccountManager.email() to AccountManager.password())
        assertEquals(listOf<Any>(SignStatusEvent.User), bus.events)
    }

    @Test
    fun signInRefusals() {
        val a = screen(SignInActivity::class.java)
        a.type(R.id.inputEmail, "demo@example.com")
        a.type(R.id.inputPassword, "wrong")
        // The wrong password reaches the server and returns its message, while the empty email is
        // refused before any request, so one login POST is counted.
        expectToast("Wrong email or password") { a.click(R.id.btnSignIn) }
        a.type(R.id.inputEmail, "")
        expectToast(s(R.string.error_input_email)) { a.click(R.id.btnSignIn) }
        // Idles the full 300 ms so any late request shows up before counting.
        idleUntil(300) { false }
        assertEquals(1, count("POST /auth/login"))
        assertFalse(a.isFinishing || SessionHolder.isLoggedIn())
        assertNull(nextStarted())
    }

    @Test
    fun autoSignResignsWhenRemembered() {
        signIn()
        val before = SessionHolder.cookie()
        // With remember set, autoSign signs in again and the cookie changes; after remember is
        // cleared in the _account preferences, the second autoSign adds no login request, and the
        // count stays at 2.
        val vm = UserSignInViewModel(app)
        vm.autoSign()
        assertTrue(idleUntil { SessionHolder.cookie() != before })
        app.getSharedPreferences("_account", 0).edit().putBoolean("remember", false).commit()
        vm.autoSign()
        idleUntil(500) { false }
        assertEquals(2, count("POST /auth/login"))
    }

    @Test
    fun signUpWithMailedCode() {
        val signIn = launch(SignInActivity::class.java).get()
        signIn.click(R.id.btnSignUp)
        var opened: Intent? = null
        assertTrue(idleUntil { opened = nextStarted(); opened != null })
        val a = launch(SignUpActivity::class.java, opened).get()
        // The resend countdown only advances when the test moves the TestScheduler; the hook is
        // cleared in finally so later tests run on real time.
        val clock = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            val send = a.findViewById<TextView>(R.id.btnSendCode)
            a.type(R.id.inputUsername, email)
            a.click(R.id.btnSendCode)
            assertTrue(idleUntil { !send.isEnabled })
            // The mailed text ends with the code the server issued for that address.
            assertTrue(server.lastMail(email)!!.endsWith(server.lastCode(email)))
            // Moving the clock one second at a time for 60 seconds records the button text after
            // each tick: 59s, then 58s, and after the last tick the button is enabled again with
            // its send label.
            val ticks = List(60) { clock.advanceTimeBy(1, TimeUnit.SECONDS); idleUntil { true }; "${send.text}" }
            assertEquals(listOf("59s", "58s"), ticks.take(2))
            assertTrue(idleUntil { send.isEnabled && "${send.text}" == s(R.string.user_verify_code_send) })
        } finally {
            RxJavaHooks.setOnComputationScheduler(null)
        }
        a.type(R.id.inputNickname, "Newbie")
        a.type(R.id.inputPassword, "password2")
        a.findViewById<RadioButton>(R.id.tg).isChecked = true
        a.type(R.id.inputContact, "@newbie")
        a.type(R.id.inputCode, server.lastCode(email))
        a.click(R.id.btnSubmit)
        assertTrue(idleUntil { a.isFinishing })
        // The sign-up result code is handed to the sign-in screen through its shadow, and the
        // sign-in screen then opens home and finishes.
        shadowOf(signIn).receiveResult(opened, shadowOf(a).resultCode, null)
        assertEquals(MainNewActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(signIn.isFinishing && SessionHolder.isLoggedIn())
        val u = server.account(email)
        // Choosing the tg radio button stores 4 as im_type on the new account.
        assertEquals(listOf("Newbie", "password2", "4", "@newbie"), listOf("user_name", "passwd", "im_type", "im_value").map { u.getString(it) })
    }

    @Test
    fun signUpRefusals() {
        val a = screen(SignUpActivity::class.java)
        // Empty and malformed emails are refused locally by both buttons, so no send request is
        // made; only the submit with a wrong code reaches register, and no account is created.
        expectToast(s(R.string.error_input_email)) { a.click(R.id.btnSendCode) }
        expectToast(s(R.string.error_input_email)) { a.click(R.id.btnSubmit) }
        a.type(R.id.inputUsername, "new.example.com")
        expectToast(s(R.string.error_email_format)) { a.click(R.id.btnSendCode) }
        expectToast(s(R.string.error_email_format)) { a.click(R.id.btnSubmit) }
        a.type(R.id.inputUsername, email)
        a.type(R.id.inputNickname, "Newbie")
        a.type(R.id.inputPassword, "password2")
        a.type(R.id.inputCode, "000000")
        expectToast("Wrong email code") { a.click(R.id.btnSubmit) }
        assertEquals(0, count("POST /auth/send"))
        assertEquals(1, count("POST /auth/register"))
        assertFalse(a.isFinishing || server.account(email) != null)
    }

    @Test
    fun signUpRowsFollowConfig() {
        // Only target 0 with code registration on shows the contact group, code field and send
        // button; targets 5, 6 and 7 hide all three.
        for (target in listOf(0, 5, 6, 7)) {
            server.config["target"] = target
            server.config["codeRegister"] = if (target == 0) 1 else 0
            val a = screen(SignUpActivity::class.java)
            val shown = listOf(R.id.groupContact, R.id.inputCode, R.id.btnSendCode).map { a.findViewById<View>(it).visibility }
            assertEquals("target $target", List(3) { if (target == 0) View.VISIBLE else View.GONE }, shown)
        }
    }

    @Test
    fun forgottenPasswordMailsReset() {
        val a = screen(ForgetActivity::class.java)
        a.type(R.id.emailEdit, "demo@example.com")
        expectToast(s(R.string.success_reset_pwd)) { a.click(R.id.resetButton) }
        assertTrue(a.isFinishing)
        assertTrue(server.lastMail("demo@example.com")!!.startsWith("Reset your password"))
    }

    @Test
    fun forgottenPasswordRefusals() {
        val a = screen(ForgetActivity::class.java)
        a.type(R.id.emailEdit, email)
        // The unknown email gets the server's refusal and the empty one is refused locally, so one
        // reset POST is made and the screen stays open.
        expectToast("This email is not registered") { a.click(R.id.resetButton) }
        a.type(R.id.emailEdit, "")
        expectToast(s(R.string.error_input_email)) { a.click(R.id.resetButton) }
        assertEquals(1, count("POST /password/reset"))
        assertFalse(a.isFinishing)
    }

    @Test
    fun requestErrorsSignOutOrAskForSignIn() {
        // The stub view only collects onError messages, in a synchronized list because they may
        // arrive off the test thread.
        val shown = Collections.synchronizedList(mutableListOf<String?>())
        val vm = UserBalanceViewModel(app).apply {
            setView(object : BaseView {
                override fun showLoadingView() {}
                override fun dismissLoading() {}
                override fun onError(errorMessage: String?) { shown += errorMessage }
            })
        }
        signIn()
        // A disabled account makes the balance request fail with the server's message and clears
        // the session cookie.
        server.disable("demo@example.com")
        vm.get()
        assertTrue(idleUntil { "This account is disabled" in shown })
        assertNull(SessionHolder.cookie())
        server.account("demo@example.com").remove("disabled")
        signIn()
        // With captcha login on and sessions expired, the failed request posts sign_in_request on
        // the bus, reports the sign-in message and leaves the user signed out.
        server.setCaptcha(true)
        loadConfig()
        server.expireSessions()
        vm.get()
        assertTrue(idleUntil { "sign_in_request" in bus.events })
        assertTrue("Please sign in first" in shown)
        assertFalse(SessionHolder.isLoggedIn())
    }
}
