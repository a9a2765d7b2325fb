/*
 * Builds the payment options offered at checkout. The factories alipay, wechat, crypt and custom
 * all go through create, which fills a new PayType and, when no value is given, derives one from
 * the system via payValue. For Alipay and WeChat, the system comes from the remote payment config
 * and falls back to disabled. The method string is then rewritten according to that system and the
 * app target. Two instances are equal whenever their type matches.
 */
package com.ralvovio.presentation.bean

import com.ralvovio.demo.ChannelHolder
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager

class PayType {

    companion object {
        const val PAY_TYPE_CUSTOM = 0
        const val PAY_TYPE_ALIPAY = 1
        const val PAY_TYPE_WECHAT = 2
        const val PAY_TYPE_CRYPT = 3

        const val PAY_SYSTEM_DISABLE = 0 //禁用
        const val PAY_SYSTEM_AUTO = 1 //自有支付通道
        const val PAY_SYSTEM_PAYTARO = 2 //Paytaro支付通道
        const val PAY_SYSTEM_LEYUPAY = 3 //LeyuPay支付通道
        const val PAY_SYSTEM_F2F = 4 //面对面支付
        const val PAY_SYSTEM_WOLFPAY = 5 //网狼支付
        const val PAY_SYSTEM_SMPAY = 6 //SM支付
        const val PAY_SYSTEM_MUGGLE = 7 //麻瓜支付
        const val PAY_SYSTEM_SYM = 8 //SYM支付
        const val PAY_SYSTEM_EASY_PAY = 10 //Easy Pay

        const val PAY_SYSTEM_VALUE_MUGGLE = "muggle"
        const val PAY_SYSTEM_VALUE_LEYUPAY = "leyupay"
        const val PAY_SYSTEM_VALUE_PAYTARO = "paytaro"
        const val PAY_SYSTEM_VALUE_WOLFPAY = "wolfpay"

        /**
         * This is a getter, so the target is fetched from RemoteConfigManager again on every
         * access rather than cached.
         */
        private val target: Int? get() = RemoteConfigManager.instance.getTarget()

        fun alipay(): PayType {
            val name = ChannelHolder.getInstance().getString(R.string.pay_type_alipay)
            val payType = create(
                name,
                PAY_TYPE_ALIPAY,
                "ALIPAY_WAP",
                RemoteConfigManager.instance.getPaymentConfig()?.alipay ?: PAY_SYSTEM_DISABLE
            )

            // The config is read a second time here. If it is absent, alipay is null and no branch
            // matches, so method stays ALIPAY_WAP even though system was set to disabled.
            val alipay = RemoteConfigManager.instance.getPaymentConfig()?.alipay
            // app target 5 always uses the lowercase method
            if (target != 5) {
                // For example, config 3 (LEYUPAY) gives system 3, value leyupay and method alipay.
                // Config 2 (PAYTARO) or 5 (WOLFPAY) matches no branch and keeps ALIPAY_WAP.
                when (alipay) {
                    PAY_SYSTEM_AUTO -> {
                    }
                    PAY_SYSTEM_DISABLE ->
                        return payType
                    PAY_SYSTEM_MUGGLE ->
                        payType.method = "ALIPAY"
                    PAY_SYSTEM_F2F,
                    PAY_SYSTEM_LEYUPAY,
                    PAY_SYSTEM_SMPAY,
                    PAY_SYSTEM_SYM,
                    PAY_SYSTEM_EASY_PAY ->
                        payType.method = "alipay"
                }
            } else {
                payType.method = "alipay"
            }
            return payType
        }

        fun wechat(): PayType {
            val name = ChannelHolder.getInstance().getString(R.string.pay_type_wechat)
            val payType = create(
                name,
                PAY_TYPE_WECHAT,
                "WXPAY",
                RemoteConfigManager.instance.getPaymentConfig()?.wechat ?: PAY_SYSTEM_DISABLE
            )

            val wechat = RemoteConfigManager.instance.getPaymentConfig()?.wechat
            // app target 5 always uses the lowercase method
            if (target != 5) {
                // Follows the same scheme as alipay. AUTO and unmatched systems such as PAYTARO
                // keep WXPAY, MUGGLE gives WECHAT, LEYUPAY and EASY_PAY give wechat, and F2F,
                // SMPAY and SYM give wxpay.
                when (wechat) {
                    PAY_SYSTEM_AUTO -> {
                    }
                    PAY_SYSTEM_DISABLE ->
                        return payType
                    PAY_SYSTEM_MUGGLE ->
                        payType.method = "WECHAT"
                    PAY_SYSTEM_F2F,
                    PAY_SYSTEM_SMPAY ->
                        payType.method = "wxpay"
                    PAY_SYSTEM_LEYUPAY,
                    PAY_SYSTEM_EASY_PAY ->
                        payType.method = "wechat"
                    PAY_SYSTEM_SYM ->
                        payType.method = "wxpay"
                }
            } else {
                // With target 5 the method is wxpay whatever the config says, even when the system
                // is disabled.
                payType.method = "wxpay"
            }
            return payType
        }

        fun crypt(): PayType {
            val name = "USDT-Trc20"
            val method = "crypto"
            // The value is set to crypto directly instead of through payValue, and system keeps
            // the AUTO default.
            return create(name, PAY_TYPE_CRYPT, method, value = method)
        }

        /**
         * Uses the fixed method Custom, and value defaults from system, so custom(name) yields
         * system AUTO and an empty value.
         */
        fun custom(
            name: String,
            system: Int = PAY_SYSTEM_AUTO,
            value: String = payValue(system)
        ): PayType {
            return create(name, PAY_TYPE_CUSTOM, "Custom", system, value)
        }

        fun create(
            name: String,
            type: Int,
            method: String,
            system: Int = PAY_SYSTEM_AUTO,
            value: String = payValue(system)
        ): PayType {
            val payType = PayType()
            payType.name = name
            payType.type = type
            payType.method = method
            payType.system = system
            payType.value = value
            return payType
        }

        /**
         * Only PAYTARO, LEYUPAY and WOLFPAY have a value string. Every other system, including
         * AUTO and DISABLE, maps to an empty string.
         */
        private fun payValue(system: Int): String {
            return when (system) {
                PAY_SYSTEM_PAYTARO ->
                    PAY_SYSTEM_VALUE_PAYTARO
                PAY_SYSTEM_LEYUPAY ->
                    PAY_SYSTEM_VALUE_LEYUPAY
                PAY_SYSTEM_WOLFPAY ->
                    PAY_SYSTEM_VALUE_WOLFPAY
                else ->
                    ""
            }
        }
    }

    var type: Int = 0
    var method: String? = null // online WXPAY/ALIPAY_WAP
    var name: String? = null
    var value: String = ""
    var icon: String? = null
    var id: String? = null
    /**
     * Defaults to 1, the PAY_SYSTEM_AUTO code, until create overwrites it.
     */
    var system: Int? = 1

    /**
     * Equality looks only at type, so two Alipay entries with different systems or methods are
     * equal. hashCode returns type to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PayType

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type
    }
}
