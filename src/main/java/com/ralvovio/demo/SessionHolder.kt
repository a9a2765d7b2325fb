package com.ralvovio.demo

import com.ralvovio.presentation.bean.SubLink
import com.ralvovio.presentation.bean.User
import java.util.Date

/** The signed-in session, kept in the app's storage: cookie (encrypted), user, sub link, balance, purchase count. */
object SessionHolder {
    private val store by lazy { KeyValueStore("_session") }
    val instance get() = this
    fun instance() = this
    fun getSession() = this

    fun saveCookie(cookie: List<String>?) {
        // Cookies are joined with "; " into one header value before encryption. Saving clears the
        // flag set by expire(), so a new sign-in counts again.
        store.putString("cookie", TextCipher.encrypt(cookie?.joinToString("; ")))
        store.putBoolean("expired", null)
    }

    /** The Cookie header value of the session. */
    fun cookie(): String? = TextCipher.decrypt(store.getString("cookie", null))

    /**
     * Needs a non-empty cookie and an expired flag that is not true; an absent flag counts as not
     * expired.
     */
    fun isLoggedIn() = !cookie().isNullOrEmpty() && store.getBoolean("expired") != true

    /**
     * Clears every key this object writes, including the expired flag and the purchase count.
     */
    fun logout() = listOf("cookie", "user", "sub", "money", "expired", "bought").forEach { store.putString(it, null) }

    /** The session no longer counts as signed in until the next sign-in. */
    fun expire() = store.putBoolean("expired", true)

    fun saveUser(user: User?) {
        store.putString("user", JsonUtils.toJson(user))
        // The user's money also goes to the balance key; a null money leaves the previous balance
        // in place.
        user?.money?.let { saveMoney(it) }
    }

    fun getUser(): User? = JsonUtils.fromJson(store.getString("user", null), User::class.java)

    fun saveSubLink(link: SubLink?) = store.putString("sub", JsonUtils.toJson(link))

    fun subLink(): SubLink? = JsonUtils.fromJson(store.getString("sub", null), SubLink::class.java)

    fun isSubEnabled() = isLoggedIn() && subLink() != null

    fun saveMoney(money: String?) = store.putString("money", money)

    val balance: String? get() = store.getString("money", null)

    /** Plans bought so far, as the user info reports it. */
    fun savePurchaseCount(count: Int) = store.putInt("bought", count)

    /**
     * 0 when no count was saved.
     */
    fun getPurchaseCount() = store.getInt("bought") ?: 0

    /** A purchase moves the plan's expiry date. */
    fun getPurchaseDate(): Date? = getUser()?.vipExpireTime

    /**
     * Null without a stored user, whereas currentUser always returns a SessionUser, possibly
     * wrapping a null user.
     */
    val userInfo: SessionUser? get() = getUser()?.let { SessionUser(it, balance) }

    fun currentUser() = SessionUser(getUser(), balance)
}

/** The stored user as the screens show it. */
class SessionUser(private val user: User?, val balance: String?) {
    private val expire get() = user?.vipExpireTime
    val nickname get() = user?.username
    val email get() = user?.email
    val phone get() = user?.imValue
    val avatarUrl get() = user?.avatar

    /**
     * A null expiry makes `expire?.after(...)` null, which is `!= false`, so it counts as not
     * expired; level 0 is never VIP.
     */
    fun isVip() = getVipLevel() > 0 && expire?.after(Date()) != false

    fun getVipLevel() = user?.vipId ?: 0

    /** Traffic in GB: total, used, remaining. */
    val balances: List<Double>
        get() {
            // Bytes to GB by 1024^3. E.g. total 10737418240 is 10.0 GB; 1 GB up plus 2 GB down
            // leaves 7.0. Remaining goes negative when used exceeds total.
            val gb = 1024.0 * 1024 * 1024
            val total = (user?.totalTraffic ?: 0) / gb
            val used = ((user?.uploadTraffic ?: 0) + (user?.downloadTraffic ?: 0)) / gb
            return listOf(total, used, total - used)
        }

    val statusText: String
        get() = expire?.let { ClipboardUtils.formatDate(it.time) } ?: ""
}
