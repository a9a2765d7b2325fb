/*
 * Starts the given activity class after putting each key and Parcelable pair on the Intent as an
 * extra.
 */
package com.ralvovio.demo

import android.content.Context
import android.content.Intent
import android.os.Parcelable

object ActivityLauncher {
    fun start(context: Context, cls: Class<*>, vararg extras: Pair<String, Parcelable?>) {
        val intent = Intent(context, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        context.startActivity(intent)
    }
}
