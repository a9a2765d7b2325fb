/*
 * Shows the invite screen by using activity_invite as its content view.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import com.ralvovio.demo.R

class InviteActivity : ParentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
    }
}
