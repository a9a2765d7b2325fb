/*
 * Gates an action on sign-in: check passes the session's user to the callback, or else starts
 * SignInActivity from the held context.
 */
package com.ralvovio.demo.utils

import android.content.Context
import android.content.Intent
import com.ralvovio.demo.Callback
import com.ralvovio.demo.SessionHolder
import com.ralvovio.demo.ui.SignInActivity
import com.ralvovio.presentation.bean.User

/** Runs a callback with the signed-in user; without one, opens sign-in instead. */
class LoginChecker(private val context: Context) {
    fun check(callback: Callback<User>) {
        val user = SessionHolder.getSession().getUser()
        // Both the logged-in flag and a non-null user are required. If either is missing, sign-in
        // opens and the callback is never called.
        if (SessionHolder.getSession().isLoggedIn() && user != null) {
            callback.call(user)
        } else {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }
}
