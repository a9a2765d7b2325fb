package com.ralvovio.demo

/** A subscription address of a type, with other-host and spare addresses to fall back to. */
class LineItem private constructor(val type: Int, val url: String?, val otherUrls: List<String>, val spareUrl: String?) {
    /** The addresses to try, in order. */
    fun urls() = (listOf(url, spareUrl) + otherUrls).filterNotNull().filter { it.isNotEmpty() }.distinct()

    companion object {
        fun create(type: Int, url: String?) = LineItem(type, url, emptyList(), null)
        fun createWithOtherUrls(type: Int, url: String?, otherUrls: List<String>) = LineItem(type, url, otherUrls, null)
        fun createWithSpareUrl(type: Int, url: String?, spareUrl: String?) = LineItem(type, url, emptyList(), spareUrl)
    }
}
