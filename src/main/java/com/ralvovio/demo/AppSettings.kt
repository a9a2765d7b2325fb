package com.ralvovio.demo

import android.Manifest
import android.content.pm.PackageManager
import android.util.Base64
import com.ralvovio.connect.Line
import okhttp3.Request
import rx.Observable
import rx.Single
import java.io.IOException
import java.net.URLDecoder

/** App settings kept in the app's storage: first run, proxy apps, routing values of the config, the last lines. */
object AppSettings {
    private val store by lazy { KeyValueStore("_settings") }
    val instance get() = this

    /** True once, on the first call of a fresh install. */
    fun isFirstRun(): Boolean = (store.getBoolean("first_run") ?: true).also { store.putBoolean("first_run", false) }

    var isProxyEnabled: Boolean
        get() = store.getBoolean("proxy") ?: false
        set(value) = store.putBoolean("proxy", value)

    /** The selected package names, one a line. */
    val proxyApps: String get() = store.getString("proxy_apps", "") ?: ""

    fun saveProxyApps(apps: List<ProxyItem>?) = store.putString("proxy_apps", apps?.joinToString("\n") { it.packageName })

    /** The installed apps that use the network, other than this one. */
    fun loadApps(): Single<MutableList<ProxyItem>> = Single.fromCallable {
        val context = ChannelHolder.getInstance().getContext()
        val pm = context.packageManager
        pm.getInstalledPackages(PackageManager.GET_PERMISSIONS).filter {
            // requestedPermissions is null when an app declares none; "== true" counts that as not
            // using the network.
            it.packageName != context.packageName && it.requestedPermissions?.contains(Manifest.permission.INTERNET) == true
        }.map { ProxyItem(it.applicationInfo?.loadLabel(pm)?.toString() ?: it.packageName, it.packageName, it.applicationInfo?.loadIcon(pm)) }
            .toMutableList()
    }

    fun setBypassDomains(domains: Array<String>?) = store.putString("bypass", domains?.joinToString(","))

    fun setAclUrl(url: String?) = store.putString("acl", url)

    /**
     * Fetches each item's subscription document (trying its addresses in turn) and keeps the lines.
     * Document: Base64 of newline-separated share links, each link's name URL-encoded in its #fragment.
     */
    fun merge(vararg items: LineItem?): Observable<List<Line>> = Observable.fromCallable {
        // Null items are skipped. The lines of all items are saved together, replacing the
        // previously saved list.
        items.filterNotNull().flatMap { item -> fetch(item.urls()).map(::line) }
            .also { store.putString("lines", JsonUtils.toJson(it)) }
    }

    fun getLines(): List<Line>? = JsonUtils.fromJsonList(store.getString("lines", null), Line::class.java)

    private fun fetch(urls: List<String>): List<String> {
        // This is the error thrown when urls is empty; otherwise the last address's failure is
        // thrown.
        var error: Exception = IOException("no address")
        for (url in urls) try {
            // use closes the response on every path, including the early return from inside it.
            HostSwitcherCall.newBuilder().build().newCall(Request.Builder().url(url).build()).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code()} $url")
                // Blank lines and surrounding spaces are dropped; an empty body decodes to no
                // lines at all.
                return String(Base64.decode(it.body()?.string() ?: "", Base64.DEFAULT)).lines().map { l -> l.trim() }.filter { l -> l.isNotEmpty() }
            }
        } catch (e: Exception) {
            error = e
        }
        throw error
    }

    private fun line(link: String) = Line().also {
        it.name = URLDecoder.decode(link.substringAfter('#', ""), "UTF-8").ifEmpty { link }
    }
}
