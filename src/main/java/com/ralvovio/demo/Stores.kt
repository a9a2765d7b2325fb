package com.ralvovio.demo

import com.ralvovio.presentation.bean.Notification
import com.ralvovio.presentation.bean.Version

/** The saved account (password encrypted) for automatic sign-in, and the remember-me choice. */
object AccountManager {
    private val store by lazy { KeyValueStore("_account") }
    val instance get() = this
    fun instance() = this
    fun get() = this

    fun saveAccount(email: String?, password: String?, code: String?) {
        store.putString("email", email)
        // Only the password is encrypted; email and code are stored as given.
        store.putString("password", TextCipher.encrypt(password))
        store.putString("code", code)
    }

    fun email() = store.getString("email", null)
    fun password() = TextCipher.decrypt(store.getString("password", null))
    fun code() = store.getString("code", null)
    /**
     * Any saved email counts, whatever the password.
     */
    fun isLoggedIn() = !email().isNullOrEmpty()

    /**
     * Remember-me is on until a stored false turns it off.
     */
    fun isRememberMe() = store.getBoolean("remember") ?: true
}

/** The latest announcement and version document. */
object NotificationStore {
    private val store by lazy { KeyValueStore("_notice") }
    fun instance() = this
    @JvmStatic fun getInstance() = this

    fun save(notice: Notification?) = store.putString("notice", JsonUtils.toJson(notice))
    fun setVersion(version: Version?) = store.putString("version", JsonUtils.toJson(version))
    /**
     * Null when nothing is stored or the stored text does not parse.
     */
    fun getVersion() = JsonUtils.fromJson(store.getString("version", null), Version::class.java)
}

/** The user's role is the app target that the remote config names. */
object UserStore {
    fun getRole() = RemoteConfigManager.getTarget()
}
