package com.ralvovio.demo

import java.net.URL

object AppDefaults {
    /** Code registration before any config has said otherwise. */
    const val CODE_REGISTER = true

    /**
     * The system property `ralvovio.endpoint` (e.g. the panel stand-in's "http://127.0.0.1:port"), when set, takes the
     * place of the config API address and the package-list hosts, keeping each URL's path; unset, [url] stays as given.
     */
    fun endpoint(url: String): String =
        System.getProperty("ralvovio.endpoint")?.takeIf { it.isNotEmpty() }?.let { it.trimEnd('/') + URL(url).path } ?: url
}

class LimitConfig(private val retryLimit: Int) {
    /** Network failures counted before the hosts are probed again. */
    fun getRetryLimit() = retryLimit

    companion object {
        private val instance = LimitConfig(3)
        fun getInstance() = instance
    }
}

fun interface CompletionCallback {
    fun call()
}
