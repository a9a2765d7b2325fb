/*
 * Unit tests for three small helpers: line matching, a dispatcher that runs coroutines on the
 * caller's thread, and splitting interleaved codeword bytes into blocks.
 */
package com.ralvovio.demo

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PiecesTest {
    @Test
    fun lineMatcher() {
        // Matching ignores case and drops one trailing \r from the pattern only. A \r on the
        // candidate, two on the pattern, or a null candidate all fail.
        assertTrue(LineMatcher("abc\r", 0f, 0f).matches("ABC"))
        assertTrue(LineMatcher("Abc", 0f, 0f).matches("aBC"))
        assertFalse(LineMatcher("abc", 0f, 0f).matches("abc\r"))
        assertFalse(LineMatcher("abc\r\r", 0f, 0f).matches("abc"))
        assertFalse(LineMatcher("abc", 0f, 0f).matches(null))
    }

    @Test
    fun unconfinedDispatcher() {
        val thread = Thread.currentThread()
        assertSame(thread, runBlocking { withContext(UnconfinedDispatcher) { Thread.currentThread() } })
        val yieldContext = YieldContext()
        // Under a YieldContext, dispatch only marks the context and never runs the block, which
        // would throw; any other context throws UnsupportedOperationException.
        UnconfinedDispatcher.dispatch(yieldContext, Runnable { throw AssertionError("ran") })
        assertTrue(yieldContext.dispatcherWasUnconfined)
        assertThrows(UnsupportedOperationException::class.java) {
            UnconfinedDispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    private fun raw(n: Int) = ByteArray(n) { it.toByte() }

    @Test
    fun deinterleave() {
        // Two blocks of 3 data plus 7 EC bytes take the 20 bytes in turn, so block 1 gets the odd
        // ones, 1 to 19.
        val two = InterleavedBlock.deinterleave(raw(20), VersionInfo(5, VersionInfo.BlockTable(7, VersionInfo.BlockGroup(2, 3))))
        assertEquals(3, two[1].getDataLength())
        assertArrayEquals(ByteArray(10) { (2 * it + 1).toByte() }, two[1].getData())
        // Version 24: 8 blocks of 156 data codewords then 2 of 155, 62 EC codewords each.
        val v24 = VersionInfo(24, VersionInfo.BlockTable(62, VersionInfo.BlockGroup(8, 156), VersionInfo.BlockGroup(2, 155)))
        // 2178 = 1558 data + 10 × 62 EC. The asserts follow column order: column 155 spans all ten
        // blocks (1550 to 1559), and only the eight 218-byte blocks reach column 217, ending at
        // 2177. One byte more is rejected.
        val blocks = InterleavedBlock.deinterleave(raw(2178), v24)
        assertEquals(10, blocks.size)
        assertEquals(217, blocks[8].getData().size)
        assertEquals(1550.toByte(), blocks[0].getData()[155])
        assertEquals(1558.toByte(), blocks[8].getData()[155])
        assertEquals(1559.toByte(), blocks[9].getData()[155])
        assertEquals(1560.toByte(), blocks[0].getData()[156])
        assertEquals(2177.toByte(), blocks[7].getData()[217])
        assertThrows(IllegalArgumentException::class.java) { InterleavedBlock.deinterleave(raw(2179), v24) }
    }
}
