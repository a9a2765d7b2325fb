/*
 * Runs a plan purchase dialog: choosing a pay type requests a payment for the current amount, and
 * the created payment is paid through CheckoutPayment. When the pay result arrives, a pending flag
 * is set and the user info is refreshed, so the next balance load submits the purchase.
 * refreshViews subtracts the account balance from the amount and, when the balance covers all of
 * it, shows a direct confirm button in place of the payment list.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ralvovio.demo.CheckoutPayment
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.ViewIds
import com.ralvovio.presentation.bean.PayRequestEditor
import com.ralvovio.presentation.bean.Payment
import com.ralvovio.presentation.bean.PurchaseEditor

class PurchaseDialog(context: Context) : BasePurchaseDialog(context) {
    private var purchasePending: Boolean = false

    override fun onPaymentCreated(payment: Payment?) {
        super.onPaymentCreated(payment)

        CheckoutPayment.pay(activity(), payment, amount.toString(), callback = object : CheckoutDialog.PayResultListener {
            override fun onResult(success: Boolean) {
                // Set whatever success reports; onBalanceLoaded consumes the flag.
                purchasePending = true
                refreshUserInfo()
            }
        })
    }

    override fun onPayTypeSelected() {
        super.onPayTypeSelected()
        activity().showLoading()
        payRequestViewModel.get(PayRequestEditor().apply {
            price = amount.toString()
            payType = this@PurchaseDialog.getPayType()
        })
    }

    override fun onConfirmClicked() {
        super.onConfirmClicked()
        activity().showLoading()
        purchaseViewModel.purchase(PurchaseEditor().apply {
            planId = plan?.id
            promo = promoCode
            // Auto-renew is read from the switch at the moment of confirming.
            autoReset = findViewById<SwitchCompat>(ViewIds.swithchAutoSubscribe).isChecked
        })
    }

    override fun refreshViews() {
        super.refreshViews()
        if (balance <= 0) {
            findViewById<TextView>(ViewIds.text4).visibility = View.GONE
            findViewById<TextView>(ViewIds.textBalance).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.text4).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.textBalance).visibility = View.VISIBLE
            // The balance used is the smaller of the two values; for example, amount 30 and
            // balance 12 give 12 used and 18 left, shown as "-12" in the balance text.
            val balanceUsed = if (balance > amount) amount else balance
            // The amount field itself is reduced, so the total shown at the end is the amount
            // after the balance.
            amount -= balanceUsed
            findViewById<TextView>(ViewIds.textBalance).text = "-${ClipboardUtils.format(balanceUsed)}"
            // Exactly zero only when the balance is at least the amount, for example balance 50
            // against amount 30; the purchase is then confirmed straight from the balance button.
            if (amount == 0.0) {
                findViewById<TextView>(ViewIds.btnBalance).visibility = View.VISIBLE
                findViewById<View>(ViewIds.recycler).visibility = View.GONE
                findViewById<TextView>(ViewIds.btnBalance).setOnClickListener {
                    onConfirmClicked()
                }
            }
        }
        findViewById<TextView>(ViewIds.textAmount).text = ClipboardUtils.format(amount)
    }

    override fun onBalanceLoaded() {
        super.onBalanceLoaded()
        if (purchasePending) {
            // Cleared before confirming so that a later balance load does not submit the purchase
            // again.
            purchasePending = false
            onConfirmClicked()
        }
    }
}
