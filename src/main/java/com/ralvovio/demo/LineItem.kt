package com.ralvovio.demo

/** A subscription address with other-host and spare addresses to fall back to (the callers' type is not kept: nothing reads it). */
class LineItem private constructor(private val url: String?, private val otherUrls: List<String>, private val spareUrl: String?) {
    /** The addresses to try, in order. */
    fun urls() = (listOf(url, spareUrl) + otherUrls).filterNotNull().filter { it.isNotEmpty() }.distinct()

    @Suppress("UNUSED_PARAMETER")
    companion object {
        fun create(type: Int, url: String?) = LineItem(url, emptyList(), null)
        fun createWithOtherUrls(type: Int, url: String?, otherUrls: List<String>) = LineItem(url, otherUrls, null)
        fun createWithSpareUrl(type: Int, url: String?, spareUrl: String?) = LineItem(url, emptyList(), spareUrl)
    }
}
