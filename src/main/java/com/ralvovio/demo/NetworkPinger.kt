/*
 * Measures how long a TCP connection to a host and port takes, as an Observable that emits one
 * millisecond count and completes, or fails. Each subscription runs pingSocket on the subscribing
 * thread while a ten-second timer races it. Whichever ends first unsubscribes the emitter, and the
 * connect path checks isUnsubscribed before emitting.
 */
package com.ralvovio.demo

import java.net.Socket
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rx.Observable
import rx.Subscriber

object NetworkPinger {
    private fun pingSocket(host: String, port: Int, emitter: Subscriber<in Int>) {
        // Shared with the timer callback, which closes the socket if it is set when time runs out.
        var lastSocket: Socket? = null
        // After ten seconds, fails the ping and closes the socket; ending the ping first cancels it
        Observable.timer(10L, TimeUnit.SECONDS).subscribe {
            try {
                emitter.onError(TimeoutException("Time out"))
                emitter.unsubscribe()
                lastSocket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.also { emitter.add(it) }
        try {
            val startTime = System.currentTimeMillis()
            val socket = Socket(host, port).also { lastSocket = it }

            socket.soTimeout = 10000
            // The Socket constructor connects before returning, so a start of 1000 and a return at
            // 1042 give 42.
            val latencyMs = System.currentTimeMillis() - startTime

            lastSocket!!.close()

            if (!emitter.isUnsubscribed) {
                emitter.onNext(latencyMs.toInt())
                emitter.onCompleted()
                emitter.unsubscribe()
            }
        } catch (e: Exception) {
            if (!emitter.isUnsubscribed) {
                emitter.onError(e)
                emitter.unsubscribe()
            }
        }
    }

    fun createPingObservable(host: String, port: Int) = Observable.create<Int> { emitter ->
        pingSocket(host, port, emitter)
    }

    fun ping(host: String, port: Int) = createPingObservable(host, port)
}
