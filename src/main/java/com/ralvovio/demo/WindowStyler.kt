package com.ralvovio.demo

import android.app.Activity
import android.view.WindowManager

/** The launch screen's window: full screen, without the status bar. */
object WindowStyler {
    fun applyStyle(activity: Activity) {
        // The mask is the same flag, so only FLAG_FULLSCREEN changes and other window flags stay.
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
