package com.ralvovio.demo.ui

import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SignStatusEvent

/** Home's base: its pages, what needs a signed-in user, and the sign-in events. */
abstract class MainBaseActivity : ParentActivity() {

    /**
     * Null when no page is shown; then nothing is refreshed.
     */
    abstract fun getCurrentFragment(): ParentFragment?

    /** Runs the action for a signed-in user; a guest is sent to sign in. */
    fun withUser(action: () -> Unit) = checkLogin { action() }

    /** A request found the session expired: sign in again. */
    open fun onSignRequest(request: String) {
        startActivity(getLoginIntent())
    }

    /** The shown page is refreshed; a guest goes to sign-in unless the config lets guests in. */
    open fun onSignStatusChanged(status: SignStatusEvent) {
        // The page refreshes for both statuses, before any redirect.
        getCurrentFragment()?.onSelected()
        // With the loginless config a guest stays on home.
        if (status == SignStatusEvent.Guest && !RemoteConfigManager.isLoginless()) startActivity(getLoginIntent())
    }
}
