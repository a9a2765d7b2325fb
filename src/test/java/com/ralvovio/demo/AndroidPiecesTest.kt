/*
 * Checks app pieces built on Android and library APIs under Robolectric, without a device or
 * network. Each test builds its own inputs, such as a fake remote Binder, header bytes, loopback
 * sockets or the app's own drawable, and asserts on results rather than internals. The image test
 * idles the main looper in a loop until a decoded bitmap replaces the placeholder. The retry test
 * runs its block on the unconfined dispatcher inside runBlocking. The file-level suppression
 * silences deprecation warnings.
 */
@file:Suppress("DEPRECATION")

package com.ralvovio.demo

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Looper
import android.os.Parcel
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.upstream.DataReader
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidPiecesTest {
    @Test
    fun cacheKey() {
        val key = CacheKey("u", 5, 100)
        assertEquals(key, CacheKey("u", 5, 100))
        assertNotEquals(key, CacheKey("u", 6, 100))
        assertNotEquals(key, CacheKey("u", 5, 101))
        assertNotEquals(key, CacheKey("v", 5, 100))
        // A second value of -1 matches any value there. Here (u,5,100) equals (u,-1,100) and
        // (u,-1,100) equals (u,6,100), yet (u,5,100) differs from (u,6,100).
        assertEquals(key, CacheKey("u", -1, 100))
        assertEquals(CacheKey("u", -1, 100), CacheKey("u", 6, 100))
        // Checks that the -1 key hashes like the 5 key it equals.
        assertEquals(key.hashCode(), CacheKey("u", -1, 100).hashCode())
        // Keys with a null first value still compare equal.
        assertEquals(CacheKey(null, 1, 2), CacheKey(null, 1, 2))
    }

    @Test
    fun binderProxyReachesStub() {
        val calls = mutableListOf<String>()
        // The stub records each one-way call as a letter followed by its arguments.
        // extraCallbackWithResult instead returns name plus k in a Bundle.
        val stub = object : ICustomTabsCallback.Stub() {
            override fun extraCallbackWithResult(name: String?, extras: Bundle?) =
                Bundle().apply { putString("r", name + extras?.getInt("k")) }
            override fun onMessageChannelReady(extras: Bundle?) { calls += "b" + extras?.getInt("k") }
            override fun onNavigationEvent(code: Int, extras: Bundle?) { calls += "c$code" + extras?.getInt("k") }
            override fun onPostMessage(name: String?, extras: Bundle?) { calls += "n$name$extras" }
            override fun extraCallback(text: String?, extras: Bundle?) { calls += "s$text" + extras?.getInt("k") }
            override fun onRelationshipValidationResult(code: Int, uri: Uri?, flag: Boolean, extras: Bundle?) {
                calls += "u$code$uri$flag" + extras?.getInt("k")
            }
        }
        val remote = object : Binder() {
            // This Binder is not the stub, so asInterface wraps it in a proxy. The proxy marshals
            // each call into a Parcel and forwards it through transact to the stub.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = stub.transact(code, data, reply, flags)
        }
        // Given the stub itself, asInterface finds the local interface and returns the stub
        // unwrapped.
        assertSame(stub, ICustomTabsCallback.Stub.asInterface(stub))
        val proxy = ICustomTabsCallback.Stub.asInterface(remote)
        val extras = Bundle().apply { putInt("k", 7) }
        assertEquals("x7", proxy.extraCallbackWithResult("x", extras).getString("r"))
        proxy.onMessageChannelReady(extras)
        proxy.onNavigationEvent(3, extras)
        proxy.onPostMessage("m", null)
        proxy.extraCallback("t", extras)
        proxy.onRelationshipValidationResult(4, Uri.parse("a://b"), true, extras)
        // Each entry shows that the arguments survived marshalling. For example,
        // onNavigationEvent(3) with k=7 records c37, and onPostMessage("m", null) records nmnull.
        assertEquals(listOf("b7", "c37", "nmnull", "st7", "u4a://btrue7"), calls)
    }

    /**
     * Wraps the bytes in a DefaultExtractorInput over an in-memory stream, with position 0 and the
     * array length as the input length.
     */
    private fun sniff(extractor: Extractor, bytes: ByteArray): Boolean {
        val stream = bytes.inputStream()
        return extractor.sniff(DefaultExtractorInput(DataReader { b, o, l -> stream.read(b, o, l) }, 0, bytes.size.toLong()))
    }

    @Test
    fun matroskaFactory() {
        // 64 bytes that begin with the EBML header the Matroska extractor sniffs for, with zeros
        // after it.
        val ebml = ByteArray(64).also { byteArrayOf(0x1A, 0x45, 0xDF.toByte(), 0xA3.toByte(), 0x80.toByte()).copyInto(it) }
        val factory = MatroskaExtractorFactory()
        // Both factory overloads, with and without a URI and headers, must yield exactly one
        // MatroskaExtractor.
        for (extractors in listOf(factory.createExtractors(), factory.createExtractors(Uri.EMPTY, emptyMap<String, List<String>>()))) {
            assertEquals(1, extractors.size)
            assertTrue(extractors[0] is MatroskaExtractor)
            assertTrue(sniff(extractors[0], ebml))
        }
        // All-zero input lacks the header, so sniffing returns false.
        assertFalse(sniff(factory.createExtractors()[0], ByteArray(64)))
    }

    @Test
    fun providedServiceFactory() {
        val context = RuntimeEnvironment.getApplication()
        val dependency = ServiceDependency()
        val settings = ServiceSettings()
        val state = ServiceState()
        // Each dependency comes from a provider lambda returning a fixed object, so the built
        // service must hold those same instances.
        val factory = ProvidedServiceFactory.create({ context }, { dependency }, { settings }, { state })
        val service = factory.get()
        assertSame(context, service.context)
        assertSame(dependency, service.dependency)
        assertSame(settings, service.settings)
        assertSame(state, service.state)
        // A second get builds a new service instead of reusing the first.
        assertNotSame(service, factory.get())
    }

    @Test
    fun remoteCallRetriesOnDeadObject() = runBlocking {
        // first is the scope the remote pool hands out before the call, which the retry is
        // expected to replace.
        val remotes = OneUpWorld.localWorld.remotes
        val first = remotes.acquire().scope
        val seen = mutableListOf<RemoteScope>()
        val result = callRemoteWithRetry(Dispatchers.Unconfined) {
            seen += this
            // Only the first attempt throws DeadObjectException. The retry runs the block again,
            // receiving its scope as this, and returns ok.
            if (seen.size == 1) throw DeadObjectException()
            "ok"
        }
        assertEquals("ok", result)
        // Scope sequence: the first attempt uses the pooled scope, the retry gets a different one,
        // and afterwards the pool hands out that new scope.
        assertSame(first, seen[0])
        assertNotSame(first, seen[1])
        assertSame(seen[1], remotes.acquire().scope)
        var runs = 0
        // Other exceptions are not retried: the block runs once, so runs ends at 1, and the
        // IllegalStateException reaches the caller.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { callRemoteWithRetry { runs++; throw IllegalStateException() } }
        }
        assertEquals(1, runs)
    }

    @Test
    fun imageLoader() {
        val app = RuntimeEnvironment.getApplication()
        // The view gets fixed 8 by 8 layout params before the load starts.
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }
        ImageLoader.load(app, view, "android.resource://${app.packageName}/${R.drawable.ic_logo_new}")
        // Until decoding finishes, the view holds a GradientDrawable placeholder in the checked
        // grey.
        val placeholder = view.drawable as GradientDrawable
        assertEquals(0xFFE0E0E0.toInt(), placeholder.color!!.defaultColor)
        // Polls up to 100 times, 20 ms apart, for about 2 s. Each pass idles the main looper so
        // posted results are delivered, and the loop stops once the drawable changes.
        for (i in 0 until 100) {
            if (view.drawable !== placeholder) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(view.drawable is BitmapDrawable)
        // For a finished activity the load is skipped, leaving no drawable, not even the
        // placeholder.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { finish() }
        val skipped = ImageView(activity)
        ImageLoader.load(activity, skipped, "x")
        assertNull(skipped.drawable)
    }

    @Test
    fun networkPinger() {
        // Port 0 picks a free port. A backlog of 1 on loopback is enough to accept the ping's
        // connection, whose delay must fall within 0 to 1000.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            assertTrue(NetworkPinger.ping("127.0.0.1", server.localPort).toBlocking().single() in 0..1000)
        }
        // Opening and closing a socket yields a port that now has no listener, so the connection
        // is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val error = assertThrows(RuntimeException::class.java) { NetworkPinger.ping("127.0.0.1", closedPort).toBlocking().single() }
        // The blocking call rethrows the refused connection as a RuntimeException whose cause is
        // the ConnectException.
        assertTrue(error.cause is ConnectException)
    }
}
