package com.ralvovio.demo

import android.app.Activity

/** Loads the version document at launch (RemoteConfigManager keeps it in NotificationStore). */
object ConfigLoader {
    /**
     * The activity is unused; the result is whatever RemoteConfigManager.getVersion() returns.
     */
    fun load(@Suppress("UNUSED_PARAMETER") activity: Activity) = RemoteConfigManager.getVersion()
}
