/*
 * Builds the lines to show. The session subscription link and the first loginless link are
 * rewritten onto configured hosts and turned into LineItem entries, which AppSettings.merge
 * combines into the network query that list() hands to request(). The helper functions derive
 * alternate or spare URLs from the RemoteConfigManager host settings, so an item can carry other
 * hosts for the same path. Cached lines from AppSettings can be emitted before the network result.
 * subClash() writes its rewritten URL back into the session link's clash field.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import com.ralvovio.connect.Line
import com.ralvovio.demo.AppSettings
import com.ralvovio.demo.LineItem
import rx.Observable
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SessionHolder
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource
import java.net.MalformedURLException
import java.net.URL

class LineListViewModel(application: Application) :
  BaseViewModel<List<Line>, Resource<List<Line>>>(application) {

  // Builds the same subscription URL on every other configured host.
  private fun generateOtherUrls(url: String): List<String> {
    // An empty input gives no alternates and returns before URL parsing, which would throw on it.
    if (TextUtils.isEmpty(url)) {
      return ArrayList()
    }
    var baseUrl = url
    var segment = ""

    // baseUrl becomes the URL with the matched "/v2b/<segment>" text removed, so only the base part is
    // moved to other hosts.
    val v2b = "/v2b/[^/]+".toRegex()
    if (url.contains(v2b)) {
      segment = v2b.find(url)?.value ?: ""
      baseUrl = url.replace(segment, "")
    }

    val ssp = "/ssp/[^/]+".toRegex()
    if (url.contains(ssp)) {
      segment = ssp.find(url)?.value ?: ""
      baseUrl = url.replace(segment, "")
    }

    val otherUrls: MutableList<String> = ArrayList()
    // URL throws MalformedURLException for a baseUrl it cannot parse, and this method does not
    // catch it.
    val parsedUrl = URL(baseUrl)
    // A null host list has size 0 and so gives no alternates. Each configured host has its scheme
    // removed so that it compares with URL.host.
    val hosts =
      List(RemoteConfigManager.getHostList()?.size ?: 0) {
        (RemoteConfigManager.getHostList()?.get(it) ?: "")
          .replace("https://", "").replace("http://", "")
      }
    hosts.forEach { host ->
      if (parsedUrl.host != host) {
        otherUrls.add(baseUrl.replace(parsedUrl.host, host))
      }
    }
    return otherUrls
  }

  @Throws(MalformedURLException::class)
  private fun generateSpareUrl(url: String): String {
    if (TextUtils.isEmpty(url)) {
      return ""
    }
    val parsedUrl = URL(url)
    val host =
      RemoteConfigManager.getHostBase().replace("https://", "").replace("http://", "")
    if (parsedUrl.host != host) {
      return url.replace(parsedUrl.host, host)
    }
    return ""
  }

  private fun wrapUrl(url: String): String {
    // A path starting with "/" is taken as relative to the configured host base. Anything else is
    // used as given.
    return if (url.startsWith("/")) {
      RemoteConfigManager.getHostBase() + url
    } else {
      url
    }
  }

  private fun loginlessSubWithOtherUrls(): List<LineItem> {
    val loginless = ArrayList<LineItem>()
    // The lt query value picks the item type by adding 10, so 1 maps to 11 and 6 maps to 16. Links
    // with no lt, or with any other value such as 4, are skipped.
    RemoteConfigManager.loginlessLinks?.forEach { url ->
      val type = Uri.parse(url).getQueryParameter("lt")
      if (type != null) {
        when (type) {
          "1" -> loginless.add(genSub(url, 11))
          "2" -> loginless.add(genSub(url, 12))
          "3" -> loginless.add(genSub(url, 13))
          "5" -> loginless.add(genSub(url, 15))
          "6" -> loginless.add(genSub(url, 16))
        }
      }
    }
    return loginless
  }

  private fun loginlessSub(): ArrayList<LineItem> {
    val loginless = ArrayList<LineItem>()
    // This uses the same lt mapping as loginlessSubWithOtherUrls, but each item gets only the
    // absolute URL and no alternate hosts.
    RemoteConfigManager.loginlessLinks?.forEach { url ->
      val type = Uri.parse(url).getQueryParameter("lt")
      if (type != null) {
        when (type) {
          "1" -> loginless.add(LineItem.create(11, wrapUrl(url)))
          "2" -> loginless.add(LineItem.create(12, wrapUrl(url)))
          "3" -> loginless.add(LineItem.create(13, wrapUrl(url)))
          "5" -> loginless.add(LineItem.create(15, wrapUrl(url)))
          "6" -> loginless.add(LineItem.create(16, wrapUrl(url)))
        }
      }
    }
    return loginless
  }

  private fun genSub(url: String, type: Int): LineItem {
    // Only relative links get alternates, computed from the absolute URL. Absolute links carry an
    // empty list.
    return if (url.startsWith("/")) {
      val absoluteUrl = RemoteConfigManager.getHostBase() + url
      LineItem.createWithOtherUrls(type, absoluteUrl, generateOtherUrls(absoluteUrl))
    } else {
      LineItem.createWithOtherUrls(type, url, arrayListOf())
    }
  }

  @Throws(MalformedURLException::class)
  private fun sub(): ArrayList<LineItem> {
    // This makes a type 9 item with one spare URL on the host base. generateSpareUrl can throw
    // MalformedURLException for a clash link it cannot parse.
    val link = SessionHolder.instance.subLink()
    val sub = ArrayList<LineItem>()
    if (link != null) {
      if (link.clash != null && link.clash!!.isNotEmpty()) {
        sub.add(LineItem.createWithSpareUrl(9, link.clash, generateSpareUrl(link.clash!!)))
      }
    }
    return sub
  }

  private fun subClash(): LineItem? {
    if (!SessionHolder.instance.isSubEnabled()) {
      return null
    }
    val link = SessionHolder.instance.subLink()
    if (link != null) {
      if (link.clash != null && link.clash!!.isNotEmpty()) {
        val clash =
          link.clash!!.replace("https://", "").replace("http://", "")
        val split = clash.split("/")
        val path = clash.replace(split[0], "")
        // Move the subscription path onto the configured subscription host.
        link.clash = RemoteConfigManager.hostSub + ("/$path").replace("//", "/")
        return LineItem.createWithOtherUrls(9, link.clash, generateOtherUrls(link.clash!!))
      }
    }
    return null
  }

  private fun subFree(): LineItem? {
    // Only the first loginless link with a recognised lt value is used. The result is null when
    // loginless mode is off or when no link qualifies.
    if (!RemoteConfigManager.isLoginless()) {
      return null
    }
    val free = loginlessSubWithOtherUrls()
    if (free.isNotEmpty()) {
      return free[0]
    }
    return null
  }

  /**
   * Passing showCached as false skips the cached lines and goes straight to the network.
   */
  fun list(showCached: Boolean = true) {

    // Both items are computed as soon as list() is called, before anything subscribes, and either
    // one may be null.
    val netQuery = AppSettings.merge(subClash(), subFree())

    val cache: () -> Observable<List<Line>> = {
      val lines = AppSettings.getLines()
      if (lines != null && lines.isNotEmpty()) {
        Observable.just(lines)
      } else {
        // A missing or empty cache is signalled as an error, so the showCached branch can turn it
        // into an empty stream.
        Observable.error(NullPointerException("none"))
      }
    }

    // Cached lines are shown first, then the network query runs; without a cache only the network query runs.
    val query =
      if (showCached) {
        // When the cache is present, the network query runs after the cached emission. When it is
        // absent, the error is replaced by an empty stream, so only the network query emits.
        cache().onErrorResumeNext { Observable.empty() }.concatWith(netQuery)
      } else {
        netQuery
      }
    request(query)
  }
}
