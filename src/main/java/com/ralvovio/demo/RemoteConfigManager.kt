/*
 * Stores server-delivered settings in an encrypted key-value store and chooses which host the
 * client talks to. Every read and write goes through getString/getInt/getBoolean and the put
 * methods, which hash the key, and for strings also encrypt or decrypt the value. Host selection
 * pings the stored hosts, keeps the first answer with a non-negative delay, saves it as the base
 * URL and posts "host_changed" on RxBus. Config and version fetches send one request per
 * configured endpoint, keep the first non-empty body seen within 15 seconds and parse it as JSON.
 * A parsed config is written back field by field through applyConfig, which is what later getters
 * read.
 */
package com.ralvovio.demo

import android.text.TextUtils
import com.hwangjr.rxbus.RxBus
import com.ralvovio.common.cache.DiskCache
import com.ralvovio.presentation.bean.Animator
import com.ralvovio.presentation.bean.Config
import com.ralvovio.presentation.bean.Version
import com.ralvovio.presentation.entity.HostEntity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 远程配置管理
 */
object RemoteConfigManager {
    /**
     * Created on first use by getStorage; every read and write goes through that method rather
     * than this field.
     */
    private var storage: KeyValueStore? = null
    /**
     * Returns the object itself, for callers that expect a singleton accessor.
     */
    val instance: RemoteConfigManager get() = this

    private val firstEncoded = TextCipher.decodeConstant("2E232614477C496B354A32012F40464A2B4E370811074A2C104D1D03067819085A154D204E1629111D2D55455716364E4C5D352321")
    private val fourthEncoded = TextCipher.decodeConstant("2E232614477C496B224F33102543514D230C224A0B00565E074B55060C391D0C5B1D43690008211F472E57450D102B0C0B5A29242617")
    private val secondEncoded = TextCipher.decodeConstant("2E232614477C496B354A32082B0C0B46290C683B141F50070B0A1B010D3113001B0145304E092915462546194B1C371557")
    private val sixthEncoded = TextCipher.decodeConstant("2E232614477C496B224F33102543460B200D3E4A0016535C0C4A0B1A10")
    private val fifthEncoded = TextCipher.decodeConstant("2E232614477C496B354B361625165C0B2804334B0C075103171F574111360D49531A502F14063D15573257594D07210F501C25383F4B442A13303D0E320C2F03400A250E29020D140A1E05560C0B11781208470757")
    private val thirdEncoded = TextCipher.decodeConstant("2E232614477C496B2042314A2D07514D330332170101461C0A511D0017791908595C542B1410274B4628515B465C270E4A542F307D0955351221200C2E0B391A56")


    /**
     * 获取文案
     */
    fun getAnimator(): String? {
        // Returns the raw JSON string saved under "_ani" by setAnimator, or the empty default when
        // decryption yields null.
        return getString("_ani", "")
    }

    /**
     * 获取文案
     */
    fun getAnimators(): List<Animator>? {
        // Parses the stored animator JSON into a list; what an empty string gives depends on
        // JsonUtils.fromJsonList.
        return JsonUtils.fromJsonList(getAnimator(), Animator::class.java)
    }

    /**
     * @return  正在使用的仓库
     */
    fun getHostsObservable(): Observable<String?> {
        //可用的仓库
        val hostList = getHostList()
        // 当可用仓库为1个时，直接修改好并返回
        return if ((hostList?.size ?: 0) == 1) {
            // With exactly one stored host no ping is made: HostConsumer runs HostChangeHandler on
            // emission, saving it as "_h" and posting "host_changed". A stored empty string splits
            // to [""], size 1, so this branch then emits the empty string.
            Observable.just(getHostList()?.get(0)).doOnNext(HostConsumer(HostChangeHandler))
        } else {
            //进行测试，获得较优仓库
            //如果进行测试，则进行保存
            resolveHostList(getHostList())
        }
    }

    /**
     * Identity: callers get the URL exactly as stored.
     */
    private fun normalizeUrl(url: String) = url

    /**
     * Always reports true and writes nothing.
     */
    fun setLoginlessStub(): Boolean {
        return true
    }

    private fun resolveHostList(list: List<String>?): Observable<String?> {
        // flatMap merges ping results, so the winner is the first host whose result passes the
        // filter, not necessarily the first in list order; take(1) then unsubscribes the rest. If
        // no host passes, the fixed fallback URL is emitted, and in both cases HostSwitcher saves
        // it and broadcasts it.
        return Observable.from(list)
            .flatMap(HostPinger)
            .filter(HostDelayAvailableFilter)
            .take(1)
            .map(HostEntityToHost)
            .switchIfEmpty(Observable.just<String?>("https://fallback-host.example"))
            .doOnNext(HostActionInvoker(HostSwitcher))
    }

    private object HostEntityToHost : (HostEntity) -> String? {
        override fun invoke(entity: HostEntity): String? {
            return entity.host
        }
    }

    private object HostSwitcher : (String?) -> Unit {
        fun accept(str: String?) {
            Logger.log("rcm h success")
            // The host is saved before the event is posted, so subscribers that call getHostBase
            // on "host_changed" already see the new value.
            setHost(str)
            RxBus.get().post("host_changed", str)
        }

        override fun invoke(p1: String?) {
            accept(p1)
        }
    }

    private object HostChangeHandler : (String?) -> Unit {
        /**
         * Same steps as HostSwitcher; this one is used on the single-host path.
         */
        fun accept(str: String?) {
            Logger.log("rcm h success")
            setHost(str)
            RxBus.get().post("host_changed", str)
        }

        override fun invoke(p1: String?) {
            accept(p1)
        }
    }

    private class HostConsumer(private val action: (String?) -> Unit) : (String?) -> Unit {
        fun accept(str: String?) {
            // Forwards each emitted value unchanged to the wrapped action.
            action(str)
        }

        override fun invoke(p1: String?) {
            return accept(p1)
        }
    }

    private class HostActionInvoker(private val action: (String?) -> Unit) : (String?) -> Unit {
        override fun invoke(p1: String?) {
            action(p1)
        }
    }

    private object HostListResolver : (List<String>) -> Observable<String?> {
        override fun invoke(list: List<String>): Observable<String?> {
            // Lets probeHosts feed its filtered list into resolveHostList from inside flatMap.
            return resolveHostList(list)
        }
    }

    private class HostMismatchFilter(private val isForce: Boolean) : (String) -> Boolean {
        override fun invoke(p1: String): Boolean {
            return if (isForce) true else p1 != getHostBase()
        }
    }

    private object HostPinger : (String) -> Observable<HostEntity> {
        override fun invoke(p1: String): Observable<HostEntity> {
            // Pings once; any ping error becomes delay -1, so one failing host is later dropped by
            // HostDelayAvailableFilter instead of ending the whole stream with an error.
            return Pinger.ping(p1, 1)
                .onErrorReturn(ErrorToMinusOne)
                .map(HostDelayMapper(p1))
        }
    }

    private object ErrorToMinusOne : (Throwable) -> Long {
        override fun invoke(p1: Throwable): Long {
            return -1L
        }
    }

    private class HostDelayMapper(private val host: String) : (Long) -> HostEntity {
        override fun invoke(delay: Long): HostEntity {
            val entity = HostEntity()
            entity.delay = delay
            entity.host = host
            // Logs every probed host with its delay, including failed ones at -1.
            Logger.log("ch $host $delay")
            return entity
        }
    }

    private object HostDelayAvailableFilter : (HostEntity) -> Boolean {
        override fun invoke(p1: HostEntity): Boolean {
            // Zero and positive delays pass; the -1 produced by ErrorToMinusOne is rejected.
            return p1.delay >= 0L
        }
    }

    private object HostEntityToConfigRequest : (HostEntity) -> Observable<String?> {
        override fun invoke(entity: HostEntity): Observable<String?> {
            return requestConfig(entity)
        }
    }

    private object ConfigObservableMapper : (Observable<String?>) -> Observable<Config?> {
        override fun invoke(observable: Observable<String?>): Observable<Config?> {
            return parseConfigResponse(observable)
        }
    }


    private object ConfigParser : (String?) -> Config? {
        fun accept(str: String?): Config? {
            return JsonUtils.fromJson(str, Config::class.java)
        }

        override fun invoke(p1: String?): Config? {
            return accept(p1)
        }
    }

    private fun fetchConfigFromHosts(observable: Observable<List<HostEntity>>): Observable<Config?> {
        return resolveHostsMapped(observable, HostEntityToConfigRequest, ConfigObservableMapper)
    }

    private fun parseConfigResponse(observable: Observable<String?>): Observable<Config?> {
        // ConfigApplier runs inside the map, so a parsed config is persisted before subscribers
        // receive it.
        return observable.map(ConfigParser).map(ConfigApplier)
    }

    private object ConfigApplier : (Config?) -> Config? {
        fun accept(config: Config?): Config? {
            applyConfig(config)
            return config
        }

        override fun invoke(p1: Config?): Config? {
            return accept(p1)
        }
    }

    private fun applyConfig(config: Config?) {

        // Every setter below runs even when a field or the whole config is null, passing null to
        // the store.
        setHostList(config?.hosts)
        AppSettings.setBypassDomains(config?.hosts?.map {
            var host = it.replace("https://", "").replace("http://", "")
            if (host.endsWith("/")) {
                host = host.substring(0, host.length - 1)
            }
            "domain:$host"
        }?.toTypedArray())
        AppSettings.setAclUrl(config?.aclUrl)
        setHostSource(config?.hostSource)
        setHostSub(config?.hostSub)
        setTarget(config?.target)

        //后台配置说明
        setEmail(config?.email)
        setTg(config?.tg)
        setCrispKey(config?.crisp)
        // Stores true only for the integer 1; any other value, or null, stores false.
        setCodeRegister(config?.codeRegister == 1)
        setCodeLogin(config?.codeLogin == 1)
        setCaptchaRegister(config?.captchaRegister)
        setCaptchaLogin(config?.captchaLogin)
        setCaptchaCheckin(config?.captchaCheckin)
        setNotice(config?.notice)
        setCheckin(config?.checkin)

        //线路相关
        setLineLocRegex(config?.lineLocationRegex)
        // Same 1-to-true mapping as the code flags above.
        setLineExcludeLoc(config?.lineExcludeLoc == 1)
        setLoginless(config?.loginless)
        setLoginlessLink(config?.loginlessLink)

        setPaymentConfig(config?.paymentConfig)
        setMalioPlans(config?.malioPlans)
        setAnimator(config?.animator)
    }

    val crispKey: String
        get() {
            // Empty when nothing is stored, which makes hasCrispKey false.
            return getString("crispKey", "") ?: ""
        }


    fun hasCrispKey(): Boolean {
        return crispKey.isNotEmpty()
    }

    /**
     * captcha
     */
    fun getCaptchaLogin(): Int {
        // getInt returns null when the key is absent, so the default of 1 comes from the elvis
        // operator.
        return getInt("captcha_l") ?: 1
    }

    val captchaRegister: Int
        get() {
            // The 1 passed to getInt is ignored; the effective default is the elvis value.
            return getInt("captcha_r", 1) ?: 1
        }

    val isCheckinEnabled: Boolean
        get() {
            // Enabled when the stored value is 1 or when nothing is stored.
            return (getInt("checkin", 1) ?: 1) == 1
        }

    fun getCloudflareUrl(): String {
        // Appends the path directly to the base, without the trailing-slash trimming that buildUrl
        // does.
        return "${getHostBase()}/cloudflare.turnstile.html"
    }

    /**
     * Email
     */
    fun getEmail(): String {
        return getString("email", "") ?: ""
    }

    /**
     * geetest
     */
    fun getGeetestUrl(): String {
        return "${getHostBase()}/geetest/geetest.html"
    }

    fun getHostBase(): String {
        // The fallback URL is passed to TextUtil.firstNonEmpty both as the default for a missing
        // value and as the alternative value.
        return normalizeUrl(TextUtil.firstNonEmpty(getString("_h", "https://fallback-host.example"), "https://fallback-host.example"))
    }

    fun getHostList(): List<String>? {
        return getString("_hl", "")?.split(",")
    }

    val hostSource: String
        get() {
            // Falls back to the current base URL only when the stored value decrypts to null,
            // since the default passed here is null.
            return normalizeUrl(getString("host_source", null) ?: getHostBase())
        }

    val hostSub: String
        get() {
            return normalizeUrl(getString("host_sub", null) ?: getHostBase())
        }

    fun isInside(): Boolean {
        // Reads false when nothing is stored.
        return getBoolean("_in", false) ?: false
    }

    fun isLoginless(): Boolean {
        // Needs both a positive "loginless" value and at least one link. Because "".split(",")
        // gives [""], an empty stored link string still counts as one link.
        return (getInt("loginless", 0) ?: 0) > 0 && loginlessLinks?.isNotEmpty() ?: false
    }

    val loginlessLinks: List<String>?
        get() {
            return getString("loginlessLink")?.split(",")
        }

    /**
     * 修复url
     */
    fun buildUrl(path: String): String {
        val host = getHostBase()
        val base = if (host.endsWith("/")) host.substring(0, host.length - 1) else host
        return base + if (!path.startsWith("/")) "/$path" else path
    }

    fun getNotice(): Int {
        // Defaults to 1 when nothing is stored.
        return getInt("notice", 1) ?: 1
    }

    fun getPaymentConfig(): Config.PaymentConfig? {
        // Reads back the JSON written by setPaymentConfig.
        return JsonUtils.fromJson(getString("pay_config"), Config.PaymentConfig::class.java)
    }

    fun getRecaptchaUrl(): String {
        return "${getHostBase()}/reCAPTCHA.html"
    }

    fun getCaptchaCheckin(): Int {
        return getInt("captcha_c", 1) ?: 1
    }


    /**
     * The JvmName annotations give these getters the JVM names target() and hostBase(), avoiding a
     * clash with the functions getTarget() and getHostBase().
     */
    @get:JvmName("target")
    val target: Int? get() = getTarget()

    @get:JvmName("hostBase")
    val hostBase: String get() = getHostBase()

    fun getTarget(): Int? {
        // Null when nothing is stored; this getter has no default.
        return getInt("target")
    }

    private fun setTarget(target: Int?) {
        putInt("target", target)
    }


    fun getLineLocRegex(): String {
        val regex = getString("line_loc_regex", "")
        // The default pattern captures the leading run of characters other than '#', '|', '+' or
        // whitespace, up to one of those characters. Example: "HK 01" captures "HK".
        return TextUtil.firstNonEmpty(
            regex ?: "(^[^#|\\s+]*)[#|\\s+]",
            "(^[^#|\\s+]*)[#|\\s+]"
        )
    }

    fun isLineExcludeLoc(): Boolean {
        // A missing value reads as true.
        return getBoolean("line_exclude_loc", true) ?: true
    }

    fun isCodeRegister(): Boolean
        {
            val defVal = AppDefaults.CODE_REGISTER
            // When the key is absent, the default comes from AppDefaults.CODE_REGISTER.
            return getBoolean("code_r", defVal) ?: defVal
        }

    fun getTg(): String {
        return getString("tg", "") ?: ""
    }

    private fun getString(key: String, defVal: String? = ""): String? {
        // The key is hashed before lookup, so the store holds hashed names rather than those used
        // here. defVal applies only when decryption of the stored value returns null.
        return TextCipher.decrypt(getStorage().getString(KeyHasher.hash(key), null)) ?: defVal
    }

    // 默认值不会被使用，未存储时返回 null
    private fun getBoolean(key: String, defVal: Boolean?): Boolean? {
        // Callers apply their own defaults with the elvis operator.
        return getStorage().getBoolean(KeyHasher.hash(key))
    }

    // 默认值不会被使用，未存储时返回 null
    private fun getInt(key: String, defVal: Int? = 0): Int? {
        return getStorage().getInt(KeyHasher.hash(key))
    }


    private fun setMalioPlans(malioPlans: Int?) {
        return putInt("malio_plans", malioPlans)
    }

    private fun setLoginless(loginless: Int?) {
        return putInt("loginless", loginless)
    }

    private fun setLoginlessLink(loginlessLink: String?) {
        return putString("loginlessLink", loginlessLink)
    }

    private fun setLineLocRegex(regex: String?) {
        return putString("line_loc_regex", regex)
    }

    private fun setLineExcludeLoc(lineExcludeLoc: Boolean) {
        return putBoolean("line_exclude_loc", lineExcludeLoc)
    }

    private fun setNotice(notice: Int?) {
        return putInt("notice", notice)
    }

    private fun setCheckin(checkin: Int?) {
        return putInt("checkin", checkin)
    }

    private fun setCaptchaRegister(captchaRegister: Int?) {
        return putInt("captcha_r", captchaRegister)
    }

    private fun setCaptchaLogin(captchaLogin: Int?) {
        return putInt("captcha_l", captchaLogin)
    }

    private fun setCaptchaCheckin(captchaCheckin: Int?) {
        return putInt("captcha_c", captchaCheckin)
    }

    private fun setCodeLogin(codeLogin: Boolean?) {
        return putBoolean("code_l", codeLogin)
    }

    private fun setCodeRegister(codeRegister: Boolean?) {
        return putBoolean("code_r", codeRegister)
    }

    private fun setTg(tg: String?) {
        return putString("tg", tg)
    }

    private fun setCrispKey(crispKey: String?) {
        return putString("crispKey", crispKey)
    }

    private fun setEmail(email: String?) {
        return putString("email", email)
    }

    private fun setHost(host: String?) {
        return putString("_h", host)
    }

    private fun setHostSource(hostSource: String?) {
        return putString("host_source", hostSource)
    }

    private fun setHostSub(hostSub: String?) {
        return putString("host_sub", hostSub)
    }

    private fun setAnimator(animator: String?) {
        return putString("_ani", animator)
    }

    private fun setPaymentConfig(config: Config.PaymentConfig?) {
        // The config is serialized to JSON and then goes through the same encryption as the other
        // strings.
        putString("pay_config", JsonUtils.toJson(config))
    }

    private fun setHostList(hostList: List<String>?) {
        // A null list passes null through to putString.
        return putString(
            "_hl",
            hostList?.joinToString(separator = ","))
    }

    /**
     * storage
     */
    private fun putString(key: String, value: String?) {
        // Encrypts the value and stores it under the hashed key, the exact reverse of getString.
        getStorage().putString(KeyHasher.hash(key), TextCipher.encrypt(value))
    }

    private fun putInt(key: String, value: Int?) {
        getStorage().putInt(KeyHasher.hash(key), value)
    }

    private fun putBoolean(key: String, value: Boolean?) {
        getStorage().putBoolean(KeyHasher.hash(key), value)
    }

    private fun getStorage(): KeyValueStore {
        // Opens the store named "_remote_config" on first use and reuses it afterwards.
        if (storage == null) storage = KeyValueStore("_remote_config")
        return storage!!
    }


    // 超时后发出标记值，使等待中的请求以错误结束
    private fun firstHostResponse(list: MutableList<Observable<String?>>): Observable<String?> {
        val sentinel = "null"
        // The timer is appended to the caller's list, so merge subscribes to all requests plus the
        // timer. The marker is compared by reference, so a body that merely reads "null" is still
        // treated as data. An error from any single request ends the merged stream immediately,
        // because merge does not delay errors.
        return Observable.timer(15 * 1000L, TimeUnit.MILLISECONDS)
            .map(ConstantStringProvider(sentinel))
            .apply { list.add(this) }
            .let { Observable.merge(list) }
            .takeFirst(NonEmptyFilter(sentinel))
            .flatMap(TimeoutToErrorMapper(sentinel))
    }

    private class ConstantStringProvider(private val value: String) : (Long) -> String? {
        override fun invoke(p1: Long): String? {
            return this.value
        }
    }

    private class TimeoutToErrorMapper(private val marker: String) : (String?) -> Observable<String?> {
        override fun invoke(str: String?): Observable<String?> {
            return if (str === marker) {
                // The timeout surfaces to subscribers as a NullPointerException.
                Observable.error(NullPointerException())
            } else Observable.just(str)
        }
    }

    private class NonEmptyFilter(private val marker: String) : (String?) -> Boolean {
        fun accept(str: String?): Boolean {
            // Null and empty strings are rejected; every other value passes, including the timeout
            // marker.
            if (TextUtils.isEmpty(str)) {
                return false
            }
            if (str === marker) {
                return true
            }
            return true
        }

        override fun invoke(p1: String?): Boolean {
            return accept(p1)
        }
    }

    fun probeHosts(isForce: Boolean = false, callback: CompletionCallback? = null) {
        // When filtering leaves nothing, resolveHostList receives an empty list and emits the
        // fallback URL. The callback runs after a host is chosen and ignores which one it was;
        // errors are only printed.
        Observable.from(
            getHostList(),
        ).filter(HostMismatchFilter(isForce)).toList().flatMap(HostListResolver)
            .subscribe(CallbackInvoker(callback), { it.printStackTrace() })
    }

    fun isTotalExceeded(cb: CompletionCallback?): Boolean {
        // The "_tot" counter only moves while VersionUtil.isRestricted() is true. Example: with a
        // retry limit of 3, the first two calls return false and the third resets the counter to
        // 0, starts a probe and returns true.
        if (VersionUtil.isRestricted()) {
            val total: Int = getInt("_tot", 0) ?: 0
            putInt("_tot", total + 1)
            val storedTotal: Int = getInt("_tot", 0) ?: 0
            if (storedTotal >= LimitConfig.getInstance().getRetryLimit()) {
                putInt("_tot", 0)
                probeHosts(callback = cb)
                return true
            }
        }
        return false
    }

    fun getCachedHost(): String {
        return loadCachedHost().host
    }

    private fun loadCachedHost(): HostEntity {
        val host: HostEntity? =
            DiskCache(ChannelHolder.getInstance().getContext()).get("_rch", HostEntity::class.java)
        return if (host != null) host else defaultHost()
    }


    private fun requestConfig(host: HostEntity): Observable<String?> {
        return fetchTextObservable(
            host.host + if (host.host.endsWith("/")) {
                "client/api/v1/config"
            } else "/client/api/v1/config"
        )
    }


    private fun parseVersionResponse(observable: Observable<String?>): Observable<Version?> {
        return observable.map(VersionParser).map(VersionCacher)
    }


    fun fetchConfigFromHostList(): Observable<Config?> {
        return fetchConfigFromHosts(buildHostListObservable())
    }


    fun getVersion(): Observable<Version?> {
        // Requests run on a new thread and results are delivered on the Android main thread.
        return fetchVersionFromHosts(buildHostListObservable())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
    }

    fun getProxyPackageList(): Observable<List<String>> {
        // Merge emits each list as it arrives, so a subscriber can receive two lists, and an error
        // from either source ends the stream.
        return Observable.merge(
            fetchPackageList(AppDefaults.endpoint("https://mirror.example/androidpackagenamelist/raw/master/proxy.txt")),
            fetchPackageList(AppDefaults.endpoint("https://lists.example/androidpackagenamelist/master/proxy.txt"))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun fetchPackageList(url: String): Observable<List<String>> {
        // Reads the whole URL synchronously on the subscribing thread; each line becomes one
        // element, blank lines included.
        return Observable.create<List<String>> {
            try {
                val text = URL(url).readText()
                it.onNext(text.lines())
                it.onCompleted()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    private fun defaultHost(): HostEntity {
        return HostEntity("https://default-host.example/")
    }


    private object VersionCacher : (Version?) -> Version? {
        fun accept(version: Version?): Version? {
            NotificationStore.getInstance().setVersion(version)
            return version
        }

        override fun invoke(p1: Version?): Version? {
            return accept(p1)
        }
    }

    private class CallbackInvoker(private val cb: CompletionCallback?) : (String?) -> Unit {

        override fun invoke(p1: String?) {
            accept(p1)
        }

        private fun accept(host: String?) {
            // Runs the callback, if one is set, and ignores the host value.
            this.cb?.call()
        }
    }


    private object HostEntityToVersionRequest : (HostEntity) -> Observable<String?> {
        override fun invoke(entity: HostEntity): Observable<String?> {
            return requestVersion(entity)
        }
    }

    private class HostResponseCallback(private val observer: rx.Observer<in String>) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            observer.onError(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // Only HTTP 200 with a non-empty body emits a value. Other status codes or an
                // empty body fall through to a NullPointerException error, and an exception while
                // reading the body is passed on as the error.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val body = response.body()?.string()
                    if (!body.isNullOrEmpty()) {
                        observer.onNext(body)
                        observer.onCompleted()
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                observer.onError(e)
                return
            }
            observer.onError(NullPointerException())
        }
    }


    private object VersionParser : (String?) -> Version? {
        fun accept(str: String?): Version? {
            return JsonUtils.fromJson(str, Version::class.java)
        }

        override fun invoke(p1: String?): Version? {
            return accept(p1)
        }
    }


    private object VersionObservableMapper : (Observable<String?>) -> Observable<Version?> {
        override fun invoke(p1: Observable<String?>): Observable<Version?> {
            return parseVersionResponse(p1)
        }
    }


    private fun fetchVersionFromHosts(observable: Observable<List<HostEntity>>): Observable<Version?> {
        return resolveHostsMapped(observable, HostEntityToVersionRequest, VersionObservableMapper)
    }

    // 对每个地址发起请求，取最先返回的有效结果
    private fun <T> resolveHostsMapped(
        observable: Observable<List<HostEntity>>,
        requestMapper: (HostEntity) -> Observable<String?>,
        responseMapper: (Observable<String?>) -> Observable<T>
    ): Observable<T> {
        return observable.flatMap(HostRequestRacer(responseMapper, requestMapper))
    }

    private class HostRequestRacer<T>(
        val responseMapper: (Observable<String?>) -> Observable<T>,
        val requestMapper: (HostEntity) -> Observable<String?>
    ) : (List<HostEntity>) -> Observable<T> {
        override fun invoke(entities: List<HostEntity>): Observable<T> {
            // One request per host, all raced through firstHostResponse; the first non-empty body is
            // parsed, and the timeout becomes an error.
            return entities.mapTo(ArrayList(entities.size), requestMapper)
                .let { firstHostResponse(it) }
                .let { responseMapper(it) }
        }
    }


    private fun requestVersion(entity: HostEntity): Observable<String?> {
        return fetchTextObservable(
            entity.host + if (entity.host.endsWith("/")) {
                "client/api/v1/version"
            } else "/client/api/v1/version"
        )
    }


    private fun buildHostListObservable(): Observable<List<HostEntity>> {
        val count = AppDefaults.endpoint("https://config-api.example").split(",").size
        val hosts = ArrayList<HostEntity>(count)
        for (index in 0 until count) {
            hosts.add(HostEntity(AppDefaults.endpoint("https://config-api.example").split(",")[index]))
        }
        return Observable.just(hosts)
    }


    private fun fetchTextObservable(url: String): Observable<String?> {
        // The request is built and enqueued at subscription time on a newly configured client, so
        // each subscription sends its own request.
        return Observable.create<String?> { emitter ->
            HostSwitcherCall.newBuilder().configure(ProtocolConfig.defaults()).build()
                .newCall(Request.Builder().url(url).get().build())
                .enqueue(HostResponseCallback(emitter))
        }
    }
}
