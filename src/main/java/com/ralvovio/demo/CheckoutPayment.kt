package com.ralvovio.demo

import android.content.Context
import com.ralvovio.demo.ui.CheckoutDialog
import com.ralvovio.presentation.bean.PayType
import com.ralvovio.presentation.bean.Payment

/** The pay types offered by default and the checkout of a created payment. */
object CheckoutPayment {
    /** Alipay and WeChat as the remote config sets them up; a disabled channel is left out. */
    fun defaultItems(): List<PayType> =
        listOf(PayType.alipay(), PayType.wechat()).filter { it.system != PayType.PAY_SYSTEM_DISABLE }

    /**
     * Opens the checkout (QR code and payment query) for the payment; a payment already finished
     * reports success at once, a missing one failure.
     */
    fun pay(activity: Context, payment: Payment?, amount: String, callback: CheckoutDialog.PayResultListener?) {
        when {
            // A null or finished payment opens no dialog; the callback, if any, is told at once.
            payment == null -> callback?.onResult(false)
            payment.finished -> callback?.onResult(true)
            else -> CheckoutDialog(activity).run {
                setResultListener(callback)
                show(payment.url, payment.payType, payment.payId, amount, activity.getString(R.string.pay_amount_title))
                // The five-argument show is the dialog's own; this one is Dialog.show(), which
                // puts the dialog on screen.
                show()
            }
        }
    }
}
