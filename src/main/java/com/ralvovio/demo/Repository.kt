package com.ralvovio.demo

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
import com.ralvovio.presentation.bean.Ticket
import com.ralvovio.presentation.bean.TicketEditor
import com.ralvovio.presentation.bean.UserEditor
import rx.Observable

/** The panel's data as the view models ask for it. */
interface Repository {
    /**
     * Sign-in and sign-up take the same UserEditor and both emit the server's Response.
     */
    fun signIn(editor: UserEditor): Observable<Response>
    fun register(editor: UserEditor): Observable<Response>
    fun sendCode(email: String?): Observable<Response>
    fun info(): Observable<Response>
    fun orders(): Observable<List<Order>>
    fun balance(): Observable<String>
    fun getInviteInfo(): Observable<Invite>
    fun notice(): Observable<Notification>
    fun notices(): Observable<List<Notification>>
    fun plans(): Observable<List<Plan>>
    fun checkPromo(promoCode: String?, planId: String?): Observable<Promo>
    fun payOrder(editor: PayRequestEditor): Observable<Response>
    fun purchase(editor: PurchaseEditor): Observable<Response>
    /**
     * The emitted Payment may be null, unlike the other single results here.
     */
    fun createPayment(editor: PayRequestEditor?): Observable<Payment?>
    /** True when the payment is paid. */
    fun queryPay(id: String?): Observable<Boolean>
    fun closeTicket(id: String?): Observable<Response>
    fun ticketDetail(id: String?): Observable<Ticket>
    fun replyTicket(editor: TicketEditor): Observable<Response>
    fun createTicket(editor: TicketEditor): Observable<Response>
    fun tickets(): Observable<List<Ticket>>
    fun ticketReplies(ticketId: String?): Observable<List<Reply>>
    fun shareUrl(): Observable<String>
    /**
     * The editor may be null here, unlike changePassword's.
     */
    fun resetPassword(editor: UserEditor?): Observable<Response>
    /**
     * Check-in takes the captcha text and emits a Result, not a Response.
     */
    fun checkin(captcha: String?): Observable<Result>
    fun changePassword(editor: UserEditor): Observable<Response>
    /**
     * Emits a Boolean for the email rather than a Response.
     */
    fun checkEmail(email: String?): Observable<Boolean>
}
