package com.ralvovio.demo

import android.content.Context
import android.content.pm.PackageManager

/** Holds the application context (set by App) and the channel name from the manifest's CHANNEL meta-data. */
object ChannelHolder {
    private lateinit var context: Context
    @get:JvmName("holder")
    val instance get() = this

    @JvmStatic
    fun getInstance() = this

    fun setContext(context: Context) {
        // Keeps the application context so the holder does not hold on to an activity; falls back
        // to the given one.
        this.context = context.applicationContext ?: context
    }

    fun getContext(): Context = context

    fun getString(id: Int): String = context.getString(id)

    val channel: String
        get() = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""
}
