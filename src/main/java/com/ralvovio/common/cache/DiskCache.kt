package com.ralvovio.common.cache

import android.content.Context
import com.ralvovio.demo.JsonUtils
import com.ralvovio.demo.KeyHasher
import java.io.File

/** Objects kept as JSON files in the app's cache folder. */
class DiskCache(context: Context) {
    private val dir = File(context.cacheDir, "disk_cache").apply { mkdirs() }

    /**
     * Keys are stored under their SHA-256 hex, so any key text gives a valid file name.
     */
    private fun file(key: String) = File(dir, KeyHasher.hash(key))

    fun <T> get(key: String, cls: Class<T>): T? = file(key).takeIf { it.exists() }?.let { JsonUtils.fromJson(it.readText(), cls) }
}
