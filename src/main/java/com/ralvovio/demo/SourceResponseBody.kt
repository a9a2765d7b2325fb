/*
 * Returns the source, type and length given at construction unchanged, without checking the length
 * against the source.
 */
package com.ralvovio.demo

import okhttp3.MediaType
import okio.BufferedSource

internal class SourceResponseBody(
    private val body: BufferedSource,
    private val type: MediaType?,
    private val size: Long
) : ResponseBody() {

    override fun source(): BufferedSource = body

    override fun contentLength(): Long = size

    override fun contentType(): MediaType? = type
}
