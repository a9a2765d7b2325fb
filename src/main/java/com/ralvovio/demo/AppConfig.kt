package com.ralvovio.demo

/** Window style of the app's screens: they lay out below the status bar, not under it. */
object AppConfig {
    const val STYLE_NO_STATUS_BAR = 0
    /**
     * A compile-time constant: readers inline the value, so a change needs them rebuilt.
     */
    const val STYLE = STYLE_NO_STATUS_BAR
}
