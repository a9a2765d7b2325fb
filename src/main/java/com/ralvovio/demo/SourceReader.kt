/*
 * Reads a BufferedSource as characters, building an InputStreamReader on the first read with the
 * charset from Util.bomAwareCharset and reusing it afterwards.
 */
package com.ralvovio.demo

import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.internal.Util
import okio.BufferedSource

class SourceReader(
    private val source: BufferedSource,
    private val charset: Charset
) : Reader() {
    private var closed: Boolean = false
    private var delegate: Reader? = null

    override fun close() {
        closed = true
        // Closing the delegate also closes the source beneath it; before any read there is no
        // delegate, so the source is closed directly.
        delegate?.close() ?: source.close()
    }

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        if (closed) throw IOException("Stream closed")

        val delegate = delegate ?: InputStreamReader(
            source.inputStream(), Util.bomAwareCharset(source, charset)
        )
        this.delegate = delegate
        return delegate.read(cbuf, off, len)
    }
}
