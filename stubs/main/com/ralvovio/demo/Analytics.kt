package com.ralvovio.demo

import android.content.Context

/** Stand-in for the outside analytics service: it only records that it was started. */
object Analytics {
    var initialized = false
        private set

    fun initialize(context: Context) {
        initialized = context.applicationContext != null
    }
}
