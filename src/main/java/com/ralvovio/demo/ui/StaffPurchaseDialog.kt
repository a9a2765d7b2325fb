/*
 * Staff purchase dialog built on BasePurchaseDialog. Its balance button places a purchase
 * directly. The pay-type path requests a payment and hands it to CheckoutPayment. After confirm it
 * refreshes user info and compares the session's purchase count and date with a baseline taken
 * before confirming, treating a change as success. A PayOrderViewModel observed on the host
 * activity also reports success or shows an error toast.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders
import com.ralvovio.demo.CheckoutPayment
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.SessionHolder
import com.ralvovio.presentation.bean.PayRequestEditor
import com.ralvovio.presentation.bean.Payment
import com.ralvovio.presentation.bean.PurchaseEditor
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PayOrderViewModel
import java.util.Date

/**
 * 员工支付弹窗
 */
class StaffPurchaseDialog(context: Context) :
    BasePurchaseDialog(context) {

    private lateinit var payOrderViewModel: PayOrderViewModel

    init {
        // Only the balance button is shown, with text4 and textBalance hidden, and tapping it runs
        // onConfirmClicked.
        findViewById<TextView>(R.id.btnBalance).let {
            it.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.text4).let {
            it.visibility = View.GONE
        }
        findViewById<TextView>(R.id.textBalance).let {
            it.visibility = View.GONE
        }
        findViewById<TextView>(R.id.btnBalance).setOnClickListener { onConfirmClicked() }

        payOrderViewModel = ViewModelProviders.of(getActivity()).get(PayOrderViewModel::class.java)
        payOrderViewModel.observerData(getActivity()) {
            // Loading is hidden on every result this view model delivers, before the result is
            // handled.
            getActivity().hideLoading()
            when (it) {
                is Resource.Success -> onPurchaseSuccess()

                is Resource.Failure -> getActivity().showToastRes(R.string.pay_status_error)

                else -> Logger.log("when - else empty")
            }
        }
    }

    /**
     * These are declared after init, so they are initialised once the init block has run, and init
     * must not rely on them. purchaseConfirmed switches onBalanceLoaded from recording a baseline
     * to checking against it.
     */
    private var purchaseConfirmed = false
    private var baselineCount = 0
    private var baselineDate: Date? = null

    override fun onBalanceLoaded() {
        super.onBalanceLoaded()
        if (!purchaseConfirmed) {
            baselineCount = SessionHolder.getSession().getPurchaseCount()
            baselineDate = SessionHolder.getSession().getPurchaseDate()
        } else {
            val countIncreased = SessionHolder.getSession().getPurchaseCount() > baselineCount
            // Success if the count grew, the date moved later, or a date appeared where the
            // baseline had none. For example, baseline count 3 with no date, then count 3 with a
            // date, is success; a null new date with an unchanged count never is.
            if (countIncreased || SessionHolder.getSession().getPurchaseDate()?.let { newDate ->
                    // 之前没有日期、现在有了，也算变化
                    baselineDate?.let { oldDate -> newDate.after(oldDate) } ?: true
                } == true
            ) {
                onPurchaseSuccess()
            }
        }
    }

    override fun onPaymentCreated(payment: Payment?) {
        super.onPaymentCreated(payment)
        // Empty when no payment arrives; CheckoutPayment is called with no callback.
        payId = payment?.payId ?: ""
        CheckoutPayment.pay(
            getActivity(),
            payment,
            getAmount().toString(),
            callback = null
        )
    }

    override fun confirm() {
        // Set before refreshing so any later onBalanceLoaded compares against the baseline instead
        // of replacing it.
        purchaseConfirmed = true
        refreshUserInfo()
    }

    override fun onPayTypeSelected() {
        super.onPayTypeSelected()
        getActivity().showLoading()
        var editor = PayRequestEditor()
        editor.planId = getPlan()?.id
        editor.promo = getPromoCode()
        editor.autoReset = findViewById<SwitchCompat>(R.id.swithchAutoSubscribe).isChecked
        // With no selected pay type the payment string is empty and payType is null.
        editor.payment = getPayType()?.value ?: ""
        editor.price = getAmount().toString()
        editor.payType = getPayType()
        getPayRequestViewModel().get(editor)
    }

    override fun onConfirmClicked() {
        super.onConfirmClicked()
        getActivity().showLoading()
        var editor = PurchaseEditor()
        editor.planId = getPlan()?.id
        editor.promo = getPromoCode()
        editor.autoReset = findViewById<SwitchCompat>(R.id.swithchAutoSubscribe).isChecked
        // Unlike onPayTypeSelected, this request carries no payment method or price.
        getPurchaseViewModel().purchase(editor)
    }

    private var payId: String = ""

    override fun releaseViewModels() {
        super.releaseViewModels()
        // Destroyed after the base class releases its own view models.
        payOrderViewModel.destroy()
    }

}
