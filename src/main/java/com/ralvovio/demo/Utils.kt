package com.ralvovio.demo

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.util.Log
import android.util.Patterns
import com.alibaba.fastjson.JSON
import java.util.Date

object CollectionUtils {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    fun isEmpty(items: Collection<*>?) = items.isNullOrEmpty()

    /**
     * Null or empty fails before the pattern is tried; the whole text must match, not just part of
     * it.
     */
    fun isValidEmail(email: String?) = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun firstNotEmpty(vararg items: String?): String? = items.firstOrNull { !it.isNullOrEmpty() }

    /** The last argument is the caller's fallback, so one non-null item is always there. */
    fun <T : Any> firstNonNull(vararg items: T?): T = items.first { it != null }!!

    /** The first non-empty of the candidate hosts. */
    fun join(vararg hosts: String?): String = TextUtil.firstNonEmpty(*hosts)
}

object ArrayUtils {
    fun <T> toArray(vararg items: T): List<T> = items.toList()

    fun <T> contains(items: List<T>, item: T) = items.contains(item)

    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()
}

object StringUtils {
    fun isEqual(a: String?, b: String?) = a == b

    /** Notice text as sent (HTML) made displayable. */
    @Suppress("DEPRECATION")
    fun getFormatDesc(text: String?): CharSequence? = text?.let { Html.fromHtml(it) }
}

object TextUtil {
    /**
     * Empty string, never null, when no item has text.
     */
    fun firstNonEmpty(vararg items: String?): String = CollectionUtils.firstNotEmpty(*items) ?: ""
}

object DateUtils {
    /** Server times are in seconds. */
    fun format(seconds: Long?): Date? = seconds?.let { Date(it * 1000) }
}

object JsonUtils {
    /** Null for null, empty or unparseable text. */
    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? =
        if (json.isNullOrEmpty()) null else try { JSON.parseObject(json, cls) } catch (e: Exception) { null }

    /**
     * Same rule as fromJson: null for null, empty or unparseable text.
     */
    fun <T> fromJsonList(json: String?, cls: Class<T>): List<T>? =
        if (json.isNullOrEmpty()) null else try { JSON.parseArray(json, cls) } catch (e: Exception) { null }

    /**
     * Null stays null; anything else becomes fastjson's JSON text.
     */
    fun toJson(value: Any?): String? = value?.let { JSON.toJSONString(it) }
}

object Logger {
    private const val TAG = "ralvovio"
    /**
     * A null message is logged as an empty one.
     */
    fun log(msg: String?) = Log.i(TAG, msg ?: "")
    fun debug(msg: String?) = Log.d(TAG, msg ?: "")
    fun warn(msg: String?) = Log.w(TAG, msg ?: "")
    fun empty(msg: String?) = Log.v(TAG, msg ?: "")
}

object VersionUtil {
    fun sdkVersion() = Build.VERSION.SDK_INT

    fun isAppInstalled(context: Context?, pkg: String) = try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; a null
        // context gives false.
        context?.packageManager?.getPackageInfo(pkg, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Background data is restricted (Data Saver on). */
    fun isRestricted(): Boolean {
        val cm = ChannelHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // restrictBackgroundStatus exists from API 24 (N); the version test comes first, so older
        // devices get false without calling it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
}
