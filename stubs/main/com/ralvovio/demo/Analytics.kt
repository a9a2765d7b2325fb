package com.ralvovio.demo

import android.content.Context

/** Stand-in for the outside analytics service: starting it does nothing here. */
object Analytics {
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {}
}
