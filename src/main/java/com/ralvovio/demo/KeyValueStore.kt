package com.ralvovio.demo

import android.content.Context

/** One named SharedPreferences file of the app; a null value removes the key, a missing key reads as null. */
class KeyValueStore(private val name: String) {
    private val prefs get() = ChannelHolder.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defVal: String?): String? = prefs.getString(key, defVal)

    fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    fun putString(key: String, value: String?) = edit(key, value) { putString(key, it) }

    fun putInt(key: String, value: Int?) = edit(key, value) { putInt(key, it) }

    fun putBoolean(key: String, value: Boolean?) = edit(key, value) { putBoolean(key, it) }

    private fun <T> edit(key: String, value: T?, put: android.content.SharedPreferences.Editor.(T) -> Unit) {
        prefs.edit().apply { if (value == null) remove(key) else put(value) }.apply()
    }
}
