package com.ralvovio.demo

import okhttp3.MediaType as ko1
import okio.BufferedSource as n9

/**
 * The given type and size are returned as is; size is not checked against the source.
 */
internal class SourceResponseBody(
    private val body: n9,
    private val type: ko1?,
    private val size: Long
) : ResponseBody() {

    override fun source(): n9 = body

    override fun contentLength(): Long = size

    override fun contentType(): ko1? = type
}
