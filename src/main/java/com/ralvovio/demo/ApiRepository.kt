/*
 * Wraps the remote API service in one shared repository that turns server replies into the
 * presentation beans the UI reads. Each public method asks `requestService()` for a call and
 * returns an `Observable`. Most methods only reshape the reply, but sign-in, registration, user
 * info and balance also save cookies, accounts, the user, sub links or notices into the session
 * and notification stores as the values pass through. Captcha text is read as Geetest JSON before
 * it is sent. The object listens on RxBus, so a `host_changed` event makes it fetch the
 * announcement again.
 */
package com.ralvovio.demo

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.presentation.bean.Invite
import com.ralvovio.presentation.bean.Notification
import com.ralvovio.presentation.bean.Order
import com.ralvovio.presentation.bean.PayRequestEditor
import com.ralvovio.presentation.bean.Payment
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.Promo
import com.ralvovio.presentation.bean.PurchaseEditor
import com.ralvovio.presentation.bean.Reply
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.bean.Result
import com.ralvovio.presentation.bean.SubLink
import com.ralvovio.presentation.bean.Ticket
import com.ralvovio.presentation.bean.TicketEditor
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.entity.GeetestEntity
import java.text.SimpleDateFormat
import java.util.Date
import rx.Observable
import rx.schedulers.Schedulers

object ApiRepository : BaseRepository<ApiService>(), Repository {
    init {
        // Runs once, when the object is first used; without it `onHostChanged` would never receive
        // `host_changed` events.
        RxBus.get().register(this)
    }

    /**
     * On auto sign-in, a captcha-login setting above 1 (for example 2) goes straight to the
     * email/password call. Otherwise auto sign-in tries the captcha login first. A manual sign-in
     * always uses the captcha login and has no fallback.
     */
    override fun signIn(editor: UserEditor): Observable<Response> {
        return if (editor.isAuto) {
            if (RemoteConfigManager.getCaptchaLogin() > 1) {
                loginWithEmail(editor)
            } else {
                // Any error from the captcha login, network failures included, is answered by
                // retrying through the email/password call.
                loginWithCaptcha(editor).onErrorResumeNext { loginWithEmail(editor) }
            }
        } else {
            loginWithCaptcha(editor)
        }
    }

    override fun register(editor: UserEditor): Observable<Response> {
        // If the captcha is not valid Geetest JSON, the exception becomes null. The three Geetest
        // fields are then sent as null, while the raw captcha string is still passed on.
        val geetest = try {
            JsonUtils.fromJson(editor.captcha, GeetestEntity::class.java)
        } catch (e: Exception) { null }
        // `editor.password` fills two parameters in a row. After success, the account is stored
        // with an empty code before the cookie is handled.
        return requestService().register(editor.email, editor.name,
                editor.password, editor.password, editor.imtype, editor.wechat,
                editor.code, editor.emailCode, editor.captcha, geetest?.geetest_challenge,
                geetest?.geetest_validate, geetest?.geetest_seccode)
                .doOnNext { AccountManager.instance().saveAccount(editor.email, editor.password, "") }
                .map {
                    // only replace the stored cookie when the server sent one
                    if (!it.cookie.isNullOrEmpty()) {
                        SessionHolder.instance().saveCookie(it.cookie)
                    }
                    // Callers get an empty `Response`; the server's reply body is dropped once the
                    // cookie is read.
                    Response()
                }
    }

    private fun loginWithEmail(editor: UserEditor): Observable<Response> {
        // Unlike registration and captcha login, this path saves the cookie without checking it
        // and never stores the account.
        return requestService().authorize(editor.email, editor.password)
                .map { SessionHolder.instance().saveCookie(it.cookie); Response() }
    }

    override fun sendCode(email: String?): Observable<Response> {
        // The link in the email is built from remote config, so it follows whatever base the
        // config holds.
        return requestService().sendAuthEmail(email, RemoteConfigManager.buildUrl("auth/register"))
    }

    override fun info(): Observable<Response> {
        // The steps run in this order for each reply: copy the avatar, store the notice, save the
        // user and purchase count, save the sub links, post to the bus, and finally emit an empty
        // `Response`.
        return requestService().getUserInfo()
        .map {
            // `apply` hands back the same reply object, now with the user's avatar set from
            // `gravatar`.
            it.apply { user.avatar = it.gravatar }
        }
        .doOnNext { resp ->
            resp.info.notification?.let {
                // The notice JSON's `date` goes into `time`; `id` and `content` keep their names.
                val notice = Notification().apply {
                    id = it.getString("id"); content = it.getString("content"); time = it.getString("date")
                }
                NotificationStore.instance().save(notice)
            }
        }.doOnNext {
            SessionHolder.instance().saveUser(it.user)
            SessionHolder.instance().savePurchaseCount(it.info.bought)
        }.doOnNext {
            val subLink = it.subLink
            // Targets 3 and 6 use the server's `subLink` when it has one. Every other case builds
            // the links from `subUrl` + `ssrSubToken`. For example, "S/" with "T" gives ssr
            // "S/T?sub=1" and clash "S/T?clash=1".
            if (ArrayUtils.contains(ArrayUtils.toArray(3, 6), RemoteConfigManager.getTarget()) && subLink != null) {
                SessionHolder.instance().saveSubLink(subLink)
            } else {
                SessionHolder.instance().saveSubLink(
                    SubLink().run {
                        val url = it.info.subUrl + it.info.ssrSubToken
                        clash = "${url}?clash=1"; ss = "${url}?sub=2"; ssr = "${url}?sub=1"; v2ray = "${url}?sub=3"; trojan = "${url}?sub=4"
                        this
                    }
                )
            }
        }.doOnNext {
            // The mine page and the connect page show the saved info and lines again.
            RxBus.get().post("user_info_updated", JsonUtils.toJson(it.user) ?: "")
        }.map {
            Response()
        }
    }

    override fun orders(): Observable<List<Order>> {
        return requestService().getOrders().map { it.data?.data }
    }

    override fun balance(): Observable<String> {
        // The balance is saved into the session as a side effect, and the same string is emitted
        // unchanged.
        return requestService().getBalance().map { it.getString("money") }
                .map { SessionHolder.instance().saveMoney(it); it }
    }

    override fun getInviteInfo(): Observable<Invite> {
        return requestService().getInvites().map { entity ->
            Invite().apply {
                // The single invite code is wrapped in a one-element array, and that element may
                // be null.
                code = ArrayUtils.toArray(entity.code?.code)
                inviteNum = entity.invite_num
                backRate = entity.code_payback
                backSum = entity.paybacks_sum
                // A missing `paybacks` gives 0, which leaves `backList` empty.
                backNum = entity.paybacks?.total ?: 0
                host = entity.host
                // backList always has backNum entries, taken from paybacks.total; if data holds
                // fewer rows, the extra items stay blank instead of failing.
                backList = (0 until backNum).map { i ->
                    return@map Invite.Item().apply {
                        entity.paybacks?.data?.getOrNull(i)?.let {
                            id = it.id
                            total = it.total
                            userId = it.user_id
                            back = it.ref_get
                            // `datetime` is in seconds, so it is multiplied by 1000. A null value
                            // becomes 0 and formats as the epoch in the device's time zone.
                            time = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date((it.datetime ?: 0L) * 1000))
                        }
                    }
                }
            }
        }
    }

    override fun notice(): Observable<Notification> {
        // When `data` is null, the map emits null instead of a `Notification`.
        return requestService().getNotice().map { resp ->
            resp.data?.let { data ->
                Notification().apply {
                    id = data.id; time = data.date; content = data.content
                }
            }
        }
    }

    override fun notices(): Observable<List<Notification>> {
        // Completes at once without emitting any list.
        return Observable.empty()
    }

    override fun plans(): Observable<List<Plan>> {
        // Loginless mode reads plans from the public endpoint; otherwise the signed-in endpoint is
        // used.
        return if (RemoteConfigManager.isLoginless())
            requestService().getPublicPlans().map { it.list }
        else requestService().getPlans().map { it.list }
    }

    override fun checkPromo(promoCode: String?, planId: String?): Observable<Promo> {
        // The third argument is always the fixed string "1".
        return requestService().checkCoupon(promoCode, planId, "1")
    }

    override fun payOrder(editor: PayRequestEditor): Observable<Response> {
        // Price, auto-reset and promo are each sent twice. Every boolean is sent as "1" or "0",
        // followed by the fixed "web" and `true`.
        return requestService().createOrder(
                editor.price, editor.price, editor.payType?.method,
                editor.planId, if (editor.autoReset) "1" else "0", if (editor.autoReset) "1" else "0",
                if (editor.disableOther) "1" else "0", editor.promo, editor.promo, editor.payment,
                if (editor.traffic) "1" else "0", "web", true)
    }

    override fun purchase(editor: PurchaseEditor): Observable<Response> {
        return requestService().buyPlan(
                editor.promo, editor.planId,
                if (editor.autoReset) "1" else "0", if (editor.disableOther) "1" else "0")
    }

    override fun createPayment(editor: PayRequestEditor?): Observable<Payment?> {
        // A null editor sends nulls and "0" flags. The payment link is the first non-null of
        // `result.url`, `url`, `qrcode`, `txt` and `code`, falling back to "".
        return requestService().createPayment(
                editor?.price, editor?.price, editor?.payType?.method,
                editor?.planId, if (editor?.autoReset == true) "1" else "0", if (editor?.autoReset == true) "1" else "0",
                if (editor?.disableOther == true) "1" else "0", editor?.promo, editor?.promo, editor?.payment,
                "web", true)
                .map { entity ->
                    Payment(
                            CollectionUtils.firstNonNull(entity.result?.url, entity.url, entity.qrcode, entity.txt, entity.code, ""),
                            entity.pid ?: "", editor?.payType, entity.type ?: ""
                    )
                }
    }

    override fun closeTicket(id: String?): Observable<Response> {
        // Closing is done by posting a reply with the text "Closed!" and status 0, the same status
        // ticketDetail reads as Closed.
        return requestService().updateTicket(id, "", "Closed!", 0)
    }

    override fun ticketDetail(id: String?): Observable<Ticket> {
        return requestService().getTicketReplies(id).map { t ->
            Ticket().apply {
                // Every ticket field is read from the first entry of `data.data`; an empty or
                // missing list leaves it null.
                this.id = t.data?.data?.let { ArrayUtils.firstOrNull(it)?.id }
                title = t.data?.data?.let { ArrayUtils.firstOrNull(it)?.title }
                content = t.data?.data?.let { ArrayUtils.firstOrNull(it)?.content }
                // Only status 0 maps to Closed. Any other value, null included, counts as Open.
                status = if (t.data?.data?.let { ArrayUtils.firstOrNull(it)?.status } == 0) Ticket.State.Closed else Ticket.State.Open
                // Seconds are turned into milliseconds; a missing time becomes the epoch.
                createDate = Date((t.data?.data?.let { ArrayUtils.firstOrNull(it)?.datetime } ?: 0L) * 1000)
                replies = t.replies()
            }
        }
    }

    override fun replyTicket(editor: TicketEditor): Observable<Response> {
        // A reply is sent with status 1, while `closeTicket` sends 0 through the same call.
        return requestService().updateTicket(editor.id, "", editor.content, 1)
    }

    override fun createTicket(editor: TicketEditor): Observable<Response> {
        return requestService().createTicket(editor.title, editor.content)
    }

    override fun tickets(): Observable<List<Ticket>> {
        return requestService().getTickets().map { t -> t.tickets() }
    }

    override fun ticketReplies(ticketId: String?): Observable<List<Reply>> {
        return requestService().getTicketReplies(ticketId).map { t -> t.replies() }
    }

    override fun shareUrl(): Observable<String> {
        return requestService().getShareUrl().map { it.shareUrl }
    }

    override fun resetPassword(editor: UserEditor?): Observable<Response> {
        return requestService().resetPassword(editor?.email)
    }

    override fun checkin(captcha: String?): Observable<Result> {
        // Parsed the same way as in registration, so bad captcha JSON sends null Geetest fields.
        val geetest = try {
            JsonUtils.fromJson(captcha, GeetestEntity::class.java)
        } catch (e: Exception) { null }
        return requestService().checkIn(captcha, geetest?.geetest_challenge,
                geetest?.geetest_validate, geetest?.geetest_seccode)
    }

    override fun changePassword(editor: UserEditor): Observable<Response> {
        // The new password fills two parameters in a row.
        return requestService().changePassword(
                editor.oldPassword, editor.password, editor.password)
    }

    override fun checkEmail(email: String?): Observable<Boolean> {
        return requestService().checkEmail(email).map {
            // "1" gives true, while null, "" or "0" give false.
            val result = it.getString("result")
            !result.isNullOrEmpty() && result != "0"
        }
    }

    override fun queryPay(id: String?): Observable<Boolean> {
        // The payment's status: 1 is paid.
        return requestService().checkPaymentStatus(id).map { it.getIntValue("result") == 1 }
    }

    // Fetches the announcement from the current host and keeps it.
    private fun checkAnnouncement() {
        // The fetch runs on the IO scheduler and its result is stored in the notification store.
        // Errors are only logged, so nothing reaches the caller.
        notice().subscribeOn(Schedulers.io()).subscribe({ NotificationStore.instance().save(it) }, { Logger.warn(it.message) })
    }

    /**
     * After success, the account is stored with the editor's code. Then the cookie is saved and an
     * empty `Response` is emitted.
     */
    private fun loginWithCaptcha(editor: UserEditor): Observable<Response> {
        val geetest = try {
            JsonUtils.fromJson(editor.captcha, GeetestEntity::class.java)
        } catch (e: Exception) { null }
        return requestService().login(editor.email, editor.password,
                editor.code, editor.captcha, geetest?.geetest_challenge,
                geetest?.geetest_validate, geetest?.geetest_seccode)
                .doOnNext { AccountManager.instance().saveAccount(editor.email, editor.password, editor.code) }
                .map { SessionHolder.instance().saveCookie(it.cookie); Response() }
    }

    /**
     * Delivered on the main thread. The host string is not used; the event only triggers a fresh
     * announcement fetch.
     */
    @Subscribe(tags = [Tag("host_changed")], thread = EventThread.MAIN_THREAD)
    fun onHostChanged(host: String) {
        checkAnnouncement()
    }
}
