package com.ralvovio.demo

import android.graphics.drawable.Drawable

/** An installed app that may be sent through the proxy; enabled ones sort first. */
class ProxyItem(val name: String, val packageName: String, val icon: Drawable?) : Comparable<ProxyItem?> {
    var isEnabled = false

    override fun compareTo(other: ProxyItem?) = if (other == null) -1 else other.isEnabled.compareTo(isEnabled)
}

class ProxyAppsRepository {
    /** The package names that the remote lists recommend for the proxy. */
    fun getAutoProxyPackages() = RemoteConfigManager.getProxyPackageList()

    companion object {
        val instance = ProxyAppsRepository()
    }
}
