/*
 * Provides a bottom-sheet purchase dialog that subclasses extend. It shows a plan's name, price,
 * optional promo discount and final amount, and lists the default payment types. Construction
 * wires four activity-scoped view models, and their observers hide the activity's loading
 * indicator and send successful results to the promo field, onPaymentCreated, onPurchaseSuccess or
 * the balance refresh. Callers set the plan through setPlanWithPromo, which starts a promo check
 * and redraws. The confirm button and confirm() both lead to onConfirmClicked, and dismissing the
 * dialog destroys all four view models.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.ralvovio.common.widget.dialog.BottomSheetDialog
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.demo.CheckoutPayment
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.SessionHolder
import com.ralvovio.demo.SpacingDecoration
import com.ralvovio.demo.ViewIds
import com.ralvovio.presentation.bean.PayType
import com.ralvovio.presentation.bean.Payment
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.Promo
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PayRequestViewModel
import com.ralvovio.presentation.vm.pay.PromoViewModel
import com.ralvovio.presentation.vm.pay.PurchaseViewModel
import com.ralvovio.presentation.vm.user.UserInfoViewModel

open class BasePurchaseDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getPlan() below;
     * promoCode, amount and payRequestViewModel are renamed for the same reason.
     */
    @get:JvmName("plan") protected var plan: Plan? = null

    /**
     * Starts empty, so checkPromo sends no request until setPlanWithPromo supplies a non-empty
     * code.
     */
    @get:JvmName("promoCode") protected var promoCode: String? = ""
    /**
     * Set only by a successful promo check; while null, refreshViews hides the discount rows and
     * the amount is the full price.
     */
    private var promo: Promo? = null

    private lateinit var promoViewModel: PromoViewModel
    @get:JvmName("payRequestViewModel") protected lateinit var payRequestViewModel: PayRequestViewModel
    @get:JvmName("purchaseViewModel") protected lateinit var purchaseViewModel: PurchaseViewModel
    private lateinit var userInfoViewModel: UserInfoViewModel

    private var selectedPayType: PayType? = null
    private var payTypeAdapter: PayTypeAdapter? = null

    /**
     * Recomputed by every refreshViews call as price minus any discount, so a value stored through
     * setAmount lasts only until the next refresh.
     */
    @get:JvmName("amount") @set:JvmName("amount") protected var amount: Double = 0.0

    /**
     * Filled from the session's user info when the user-info request succeeds, or 0.0 if that info
     * or its balance is missing; getRemain returns it.
     */
    protected var balance: Double = 0.0

    private var purchaseListener: PurchaseListener? = null

    /**
     * Read by setContentView during the base init, before any subclass fields are initialized, so
     * an override must not depend on subclass state.
     */
    protected open val layoutRes: Int
        get() {
            return R.layout.dialog_order_purchase
        }

    private val activity: ParentActivity

    /**
     * This and getActivity() return the same activity.
     */
    protected fun activity() = activity

    protected fun getActivity() = activity

    init {
        // The context must be a ParentActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = context as ParentActivity
        setContentView(layoutRes)
        // With both flags off, the sheet closes only through the close button or a dismiss() call,
        // not through back or an outside touch.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        payTypeAdapter = PayTypeAdapter(activity)
        payTypeAdapter?.setListener(object : PayTypeAdapter.OnTypeSelectedListener {
            override fun onTypeSelected(type: PayType) {
                // The type is stored before the hook runs, so an onPayTypeSelected override can
                // read it through getPayType().
                setPayType(type)
                onPayTypeSelected()
            }
        })
        val recyclerView: RecyclerView? = findViewById(ViewIds.recycler)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
            recyclerView.adapter = payTypeAdapter
            recyclerView.addItemDecoration(
                SpacingDecoration(
                    recyclerView.context.resources.getDimensionPixelSize(
                        R.dimen.sizeMarginSmall2
                    )
                )
            )
        }

        // Nothing is selected until the user taps an item, so getPayType() returns null before
        // that.
        payTypeAdapter?.setData(CheckoutPayment.defaultItems(), false)
        findViewById<View>(ViewIds.btnClose).setOnClickListener {
            dismiss()
        }
        findViewById<View>(ViewIds.btnConfirm).setOnClickListener {
            onConfirmClicked()
        }

        promoViewModel = ViewModelProviders.of(activity).get(PromoViewModel::class.java)
        promoViewModel.observerData(activity) { result ->

            //检查优惠吗
            activity.hideLoading()
            // Only a successful check is acted on; any other result only logs and leaves promo as
            // it was.
            when (result) {
                is Resource.Success -> {
                    promo = result.data
                    refreshViews()
                }
                else -> {
                    Logger.empty("when - else empty")
                }
            }
        }


        payRequestViewModel = ViewModelProviders.of(activity).get(PayRequestViewModel::class.java)
        payRequestViewModel.observerData(activity) { result ->

            activity.hideLoading()
            // A created payment goes to the subclass hook; a failure shows its message, or a
            // generic text when the message is null.
            when (result) {
                is Resource.Success -> {
                    onPaymentCreated(result.data)
                }
                is Resource.Failure -> {
                    activity.showError(result.throwable.message ?: "Error")
                }

                else -> {
                    Logger.empty("when - else empty")
                }
            }
        }

        purchaseViewModel = ViewModelProviders.of(activity).get(PurchaseViewModel::class.java)
        purchaseViewModel.observerData(activity) { result ->

            activity.hideLoading()
            when (result) {
                is Resource.Success -> {
                    onPurchaseSuccess()
                }
                is Resource.Failure -> {
                    activity.showToastRes(R.string.pay_status_error)
                }

                else -> {
                    Logger.empty("when - else empty")
                }
            }
        }

        userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel::class.java)
        userInfoViewModel.observerData(activity) { result ->

            activity.hideLoading()
            // The balance is read from the session holder rather than from the result, and the
            // views are refreshed before subclasses are told through onBalanceLoaded.
            when (result) {
                is Resource.Success -> {
                    balance = SessionHolder.userInfo?.balance?.toDouble() ?: 0.0
                    refreshViews()
                    onBalanceLoaded()
                }
                else -> {
                    Logger.empty("when - else empty")
                }
            }
        }

        // Every dismissal, including one from the close button, destroys the four view models.
        setOnDismissListener {
            releaseViewModels()
        }

        // Posting defers the user-info request until after the whole constructor chain, including
        // subclass init blocks, has run, so onBalanceLoaded overrides see fully set-up state.
        findViewById<View>(ViewIds.btnConfirm).post {
            refreshUserInfo()
        }
    }

    protected open fun onPayTypeSelected() {

    }

    protected open fun onPurchaseSuccess() {
        // Announces the purchase on the RxBus under the user_plan_purchased tag before the toast
        // and the listener callback.
        RxBus.get().post("user_plan_purchased", "aa")
        activity.showToastRes(R.string.shop_plan_purchase_success)
        purchaseListener?.onPurchased()
    }


    protected open fun onPaymentCreated(payment: Payment?) {

    }

    protected open fun onConfirmClicked() {

    }

    /**
     * Public entry point that behaves the same as tapping the confirm button.
     */
    open fun confirm() {
        onConfirmClicked()
    }

    protected open fun onBalanceLoaded() {

    }


    private fun checkPromo() {
        if (!promoCode.isNullOrEmpty()) {
            // The plan id may be null when no plan has been set; the result arrives in the promo
            // observer set up in init.
            promoViewModel.check(promoCode, plan?.id)
        }
    }

    protected fun refreshUserInfo() {
        // The result arrives in the user-info observer registered in init.
        userInfoViewModel.info(false)
    }

    protected open fun releaseViewModels() {
        promoViewModel.destroy()
        payRequestViewModel.destroy()
        purchaseViewModel.destroy()
        userInfoViewModel.destroy()
    }

    fun setPurchaseListener(listener: PurchaseListener?) {
        this.purchaseListener = listener
    }

    protected fun setAmount(amount: Double) {
        this.amount = amount
    }

    protected fun getAmount(): Double {
        return amount
    }

    protected fun getRemain(): Double {

        return balance
    }

    protected open fun refreshViews() {
        findViewById<TextView>(ViewIds.textName)?.apply {
            text = plan?.name
        }
        findViewById<TextView>(ViewIds.textPrice)?.apply {
            text = ClipboardUtils.format(plan?.price ?: 0.00)
        }
        // Resetting to the full price first keeps repeated refreshes from stacking the discount.
        amount = plan?.price ?: 0.00
        if (promo == null) {
            findViewById<TextView>(ViewIds.text3)?.apply {
                visibility = View.GONE
            }
            findViewById<TextView>(ViewIds.textPromo)?.apply {
                visibility = View.GONE
            }
        } else {
            findViewById<TextView>(ViewIds.text3)?.apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(ViewIds.textPromo)?.apply {
                visibility = View.VISIBLE
            }
            promo?.apply {
                // promoValue() is treated as a percentage of the price. For example, a price of
                // 50.0 with a value of 20 gives a discount of 10.0, which is shown with a leading
                // minus, and amount becomes 40.0.
                val discount = this.promoValue() * (plan?.price ?: 0.00) / 100
                findViewById<TextView>(ViewIds.textPromo)?.apply {
                    text = "-" + ClipboardUtils.format(discount)
                }
                this@BasePurchaseDialog.amount -= discount
            }
        }

        findViewById<TextView>(ViewIds.textAmount)?.apply {
            text = ClipboardUtils.format(amount)
        }

    }

    interface PurchaseListener {

        fun onPurchased()
    }


    /**
     * Redraws at once with the current promo; when the check succeeds, the promo observer redraws
     * again with the new discount.
     */
    fun setPlanWithPromo(plan: Plan?, promo: String?) {
        this.plan = plan
        this.promoCode = promo
        checkPromo()
        refreshViews()
    }

    protected fun getPlan(): Plan? {
        return plan
    }

    protected fun getPayType(): PayType? {
        return selectedPayType
    }

    protected fun setPayType(type: PayType?) {
        selectedPayType = type
    }

    protected fun getPayRequestViewModel(): PayRequestViewModel {
        return payRequestViewModel
    }

    protected fun getPurchaseViewModel(): PurchaseViewModel {
        return purchaseViewModel
    }

    protected fun getPromoCode(): String? {
        return promoCode
    }
}
