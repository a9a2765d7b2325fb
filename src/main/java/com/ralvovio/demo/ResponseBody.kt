package com.ralvovio.demo

import java.io.Closeable
import okhttp3.MediaType
import okhttp3.internal.Util
import okio.Buffer
import okio.BufferedSource
import java.io.InputStream
import java.io.Reader
import java.nio.charset.Charset
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * A one-shot body backed by a source, readable as a byte stream, a character
 * stream or a string.
 */
abstract class ResponseBody : Closeable {
    /** Returns the source of this body. */
    abstract fun source(): BufferedSource

    /** Returns the body's content type, or null if it has none. */
    abstract fun contentType(): MediaType?

    /** Returns the number of bytes in this body. */
    abstract fun contentLength(): Long

    /**
     * Cached so repeated charStream calls return the same reader instead of reading the source
     * twice.
     */
    private var reader: Reader? = null

    /**
     * Falls back to the same default charset when there is no content type or it names no charset.
     */
    private fun charset(): Charset = contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    /** Returns the raw stream. */
    fun byteStream(): InputStream = source().inputStream()

    /** Returns the body as a character stream. */
    fun charStream(): Reader {
        return reader ?: SourceReader(source(), charset()).also { reader = it }
    }

    /** Returns the body as a string. */
    fun string(): String = source().use { it.readString(Util.bomAwareCharset(it, charset())) }


    /**
     * Closes the body by closing its source.
     */
    override fun close() = Util.closeQuietly(source())


    companion object {
        // The JvmName lets Java callers see all factories as overloads of `create`.
        @JvmStatic
        @JvmName("create")
        fun createFromSource(
            content: BufferedSource,
            contentType: MediaType?,
            contentLength: Long
        ): ResponseBody = SourceResponseBody(content, contentType, contentLength)

        /** Creates a body from [content], adding a UTF-8 charset to the type when it has none. */
        @JvmStatic
        @JvmName("create")
        fun createFromString(
            content: String,
            type: MediaType?
        ): ResponseBody {
            // A null type stays null and gets no charset added.
            var contentType = type
            var charset = Charsets.UTF_8
            if (contentType != null) {
                val resolved = contentType.charset()
                // With no charset, the type is rewritten to name utf-8, e.g. "text/plain" becomes
                // "text/plain; charset=utf-8", so readers decode as it was encoded.
                if (resolved == null) {
                    charset = Charsets.UTF_8
                    contentType = MediaType.get("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            // The length is the encoded byte count, not the char count: five chars with one
            // two-byte char give 6.
            val buffer = Buffer().writeString(content, charset)
            return createFromSource(buffer, contentType, buffer.size())
        }


        @JvmStatic
        @JvmName("create")
        fun createFromBytes(
            content: ByteArray,
            contentType: MediaType? = null
        ): ResponseBody {
            // The length comes from the array size, without reading the buffer.
            return createFromSource(Buffer().write(content), contentType, content.size.toLong())
        }


        @JvmStatic
        @Deprecated(
            message = "Moved to extension function. Put the 'content' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "content.asResponseBody(contentType, contentLength)",
                imports = ["okhttp3.ResponseBody.Companion.asResponseBody"]
            ),
            level = DeprecationLevel.WARNING
        )
        // Keeps the older argument order for Java and forwards unchanged.
        fun createFromSourceLegacy(
            contentType: MediaType?,
            contentLength: Long,
            content: BufferedSource
        ) = createFromSource(content, contentType, contentLength)

        @JvmStatic
        @Deprecated(
            message = "Moved to extension function. Put the 'content' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "content.toResponseBody(contentType)",
                imports = ["okhttp3.ResponseBody.Companion.toResponseBody"]
            ),
            level = DeprecationLevel.WARNING
        )
        // Keeps the older argument order for Java and forwards unchanged.
        fun createFromStringLegacy(
            contentType: MediaType?,
            content: String
        ) = createFromString(content, contentType)

    }
}
