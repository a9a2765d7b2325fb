/*
 * Checks the ResponseBody factory methods. A string body gets a UTF-8 charset added to its media
 * type when none is given, and its length counts encoded bytes. Byte and source bodies read back
 * through string, charStream and byteStream, and closing the body or its reader closes the wrapped
 * source.
 */
package com.ralvovio.demo

import okhttp3.MediaType
import okio.Buffer
import okio.Okio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ResponseBodyTest {
    @Test
    fun fromStringAddsUtf8AndCountsBytes() {
        val body = ResponseBody.createFromString("héllo", MediaType.get("text/plain"))
        assertEquals("text/plain; charset=utf-8", body.contentType().toString())
        // "héllo" is five characters but six bytes in UTF-8, because é takes two bytes there;
        // under the ISO-8859-1 type below it takes one, which gives 5.
        assertEquals(6L, body.contentLength())
        assertEquals("héllo", body.string())
        val latin = ResponseBody.createFromString("héllo", MediaType.get("text/plain; charset=iso-8859-1"))
        assertEquals(5L, latin.contentLength())
        assertEquals("héllo", latin.string())
        assertNull(ResponseBody.createFromString("a", null).contentType())
    }

    @Test
    fun bytesSourceAndStreams() {
        val bytes = ResponseBody.createFromBytes("abc".toByteArray())
        assertEquals(3L, bytes.contentLength())
        val reader = bytes.charStream()
        // charStream hands back the same reader on each call instead of opening a new one.
        assertSame(reader, bytes.charStream())
        assertEquals("abc", reader.readText())
        val bom = byteArrayOf(0xFE.toByte(), 0xFF.toByte(), 0, 0x41)
        // The content type declares UTF-8, yet string() yields "A", so the bytes at the front of
        // the array decide the charset over the media type.
        assertEquals("A", ResponseBody.createFromBytes(bom, MediaType.get("text/plain; charset=utf-8")).string())
        val source = ResponseBody.createFromSource(Buffer().writeUtf8("xyz"), null, -1)
        assertEquals("xyz", String(source.byteStream().readBytes()))
    }

    @Test
    fun closeClosesTheSource() {
        val src = Okio.buffer(Okio.source("data".byteInputStream()))
        ResponseBody.createFromSource(src, null, 4).close()
        // Okio throws IllegalStateException when a closed buffered source is read, which is how
        // the test sees that close reached it.
        assertThrows(IllegalStateException::class.java) { src.readByte() }
        val src2 = Okio.buffer(Okio.source("data".byteInputStream()))
        ResponseBody.createFromSource(src2, null, 4).charStream().close()
        assertThrows(IllegalStateException::class.java) { src2.readByte() }
    }
}
