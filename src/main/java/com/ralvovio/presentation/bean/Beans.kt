/*
 * Holds mutable data holders for panel answers, request editors and the remote config documents.
 * Their properties are vars with null, zero or false defaults, so a holder that is never filled
 * keeps those values. Response and Result add nothing to ResponseEntity's msg. The editor classes
 * collect form input that a view model then sends.
 */
package com.ralvovio.presentation.bean

import com.ralvovio.presentation.entity.ResponseEntity
import java.util.Date

/** The panel's plain answer: its msg. */
open class Response : ResponseEntity()

/** The check-in answer. */
class Result : Response()

class Notification {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var time: String? = null
}

class Reply {
    var id: String? = null
    var content: String? = null
    var userId: String? = null
    /**
     * createDate is a Date, while the other beans keep their times as strings.
     */
    var createDate: Date? = null
}

/** Subscription addresses per client kind. */
class SubLink {
    var clash: String? = null
    var ss: String? = null
    var ssr: String? = null
    var v2ray: String? = null
    var trojan: String? = null
}

class Invite {
    /**
     * The list itself and each code in it may be null.
     */
    var code: List<String?>? = null
    /**
     * Counts default to 0; rates and sums are kept as strings.
     */
    var inviteNum = 0
    var backRate: String? = null
    var backSum: String? = null
    var backNum = 0
    var host: String? = null
    var backList: List<Item>? = null

    class Item {
        var id: String? = null
        var total: String? = null
        var userId: String? = null
        var back: String? = null
        var time: String? = null
    }
}

/**
 * Sign-in fills only email and password, and sign-up adds the captcha token through
 * captcha(token). The other fields stay null unless a form sets them.
 */
class UserEditor {
    var auto = false
    /**
     * isAuto only reads auto, exposing it under an is-style name.
     */
    val isAuto get() = auto
    var email: String? = null
    var password: String? = null
    var oldPassword: String? = null
    var name: String? = null
    var imtype: String? = null
    var wechat: String? = null
    var code: String? = null
    var emailCode: String? = null
    var captcha: String? = null

    /**
     * Returns the same editor, so the call can sit inside a request expression, as
     * UserSignUpViewModel does with the token.
     */
    fun captcha(token: String?): UserEditor = also { captcha = token }
}

class TicketEditor {
    var id: String? = null
    var title: String? = null
    var content: String? = null
}

class PayRequestEditor {
    var planId: String? = null
    var price: String? = null
    var promo: String? = null
    var payment: String? = null
    var payType: PayType? = null
    var autoReset = false
    var disableOther = false
    var traffic = false
}

/** The version document of the config endpoint. */
class Version {
    var versionCode = 0
    var versionName: String? = null
}

/** A text shown by the app (remote copy); the app reads none of its fields. */
class Animator

/** The config document of client/api/v1/config; its fields are the names applyConfig reads. */
class Config {
    var hosts: List<String>? = null
    var aclUrl: String? = null
    var hostSource: String? = null
    var hostSub: String? = null
    /**
     * Nullable Int flags keep an absent value, null, apart from an explicit 0.
     */
    var target: Int? = null
    var email: String? = null
    var tg: String? = null
    var crisp: String? = null
    var codeRegister: Int? = null
    var codeLogin: Int? = null
    var captchaRegister: Int? = null
    var captchaLogin: Int? = null
    var captchaCheckin: Int? = null
    var notice: Int? = null
    var checkin: Int? = null
    var lineLocationRegex: String? = null
    var lineExcludeLoc: Int? = null
    var loginless: Int? = null
    var loginlessLink: String? = null
    var paymentConfig: PaymentConfig? = null
    var malioPlans: Int? = null
    var animator: String? = null

    /** Payment system per channel (PayType.PAY_SYSTEM_*). */
    class PaymentConfig {
        /**
         * Each channel defaults to 0 until a value is set.
         */
        var alipay = 0
        var wechat = 0
    }
}
