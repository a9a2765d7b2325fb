package com.ralvovio.demo

import okhttp3.OkHttpClient
import rx.Observable
import rx.schedulers.Schedulers
import java.net.URI
import java.util.concurrent.TimeUnit

/** Timeouts of the config requests. */
class ProtocolConfig(val timeoutSeconds: Long) {
    companion object {
        fun defaults() = ProtocolConfig(15)
    }
}

/** The shared OkHttp client that the config and subscription requests use. */
object HostSwitcherCall {
    private val client = OkHttpClient()

    fun newBuilder(): OkHttpClient.Builder = client.newBuilder()
}

fun OkHttpClient.Builder.configure(config: ProtocolConfig): OkHttpClient.Builder =
    connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS).readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)

object Pinger {
    /** Mean TCP connect delay in ms over [count] connects to the URL's host and port (80/443 by scheme); errors when unreachable. */
    fun ping(host: String, count: Int): Observable<Long> {
        val uri = URI(if (host.contains("://")) host else "http://$host")
        val port = if (uri.port > 0) uri.port else if (uri.scheme == "https") 443 else 80
        return NetworkPinger.ping(uri.host, port).repeat(count.toLong()).map { it.toLong() }
            .reduce { a, b -> a + b }.map { it / count }.subscribeOn(Schedulers.io())
    }
}
