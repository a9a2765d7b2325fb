/*
 * Shows one plan received as the "data" extra, with its content lines, price, optional promo
 * discount and total, and lets the user check a promo code and buy it. onCreate only inflates the
 * layout; ParentActivity later calls onViewReady, which binds the views, wires the clicks and
 * subscribes to PromoViewModel. Both buttons first pass through checkLogin. A promo check comes
 * back through handlePromoResult, which stores the promo and re-runs bindPlan. A purchase opens a
 * dialog whose success callback closes this screen.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvovio.demo.ActivityOrderBinding
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SpacingDecoration
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.Promo
import com.ralvovio.presentation.bean.User
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PromoViewModel
import com.ralvovio.presentation.vm.user.UserInfoViewModel

class OrderActivity : ParentActivity() {
    private var selectedPlan: Plan? = null
    private var appliedPromo: Promo? = null
    private var purchaseDialog: BasePurchaseDialog? = null

    private val contentAdapter = ContentAdapter(getContext())

    private lateinit var promoViewModel: PromoViewModel
    private lateinit var userInfoViewModel: UserInfoViewModel

    private val binding: ActivityOrderBinding by lazy {
        ActivityOrderBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)

        selectedPlan = intent.extras?.getParcelable("data")

        binding.planTitle.text = selectedPlan?.name
        binding.orderItems.layoutManager = LinearLayoutManager(getContext())
        binding.orderItems.adapter = contentAdapter
        binding.orderItems.addItemDecoration(SpacingDecoration(getContext().resources.getDimensionPixelSize(
            R.dimen.size_5)))
        // Each ";"-separated part of the plan's contentExtra becomes one list row; a missing plan,
        // content or contentExtra passes null.
        contentAdapter.setData(selectedPlan?.content?.contentExtra?.split(";"), false)

        bindPlan()

        binding.purchaseButton.setOnClickListener(this::onPurchaseClick)
        binding.promoButton.setOnClickListener(this::onPromoClick)

        promoViewModel = ViewModelProviders.of(this).get(PromoViewModel::class.java)
            .also { it.observerData(this) { handlePromoResult(it) } }

        userInfoViewModel =
            ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Touching the binding inflates the layout and sets it as content view
        binding
        onContentViewSet()
    }

    override fun onRestart() {
        super.onRestart()
        // When the activity comes back to the foreground with the purchase dialog still open, the
        // dialog is asked to confirm.
        if (purchaseDialog?.isShowing == true) {
            purchaseDialog?.confirm()
        }
    }

    private fun bindPlan() {
        selectedPlan?.let { plan ->
            binding.planName.text = plan.name
            binding.planPrice.text = ClipboardUtils.formatMoney(plan.price)
            // Without a promo the total is the formatted price text run through formatAmount; the
            // block below replaces it when a promo is applied.
            binding.total.text =
                ClipboardUtils.formatAmount(binding.planPrice.text.toString())
            appliedPromo?.let {
                // promoValue() is a percentage of the price: a value of 20 on a price of 50 gives
                // 20 * 50 / 100 = 10 off and a total of 40.
                val discount = it.promoValue() * plan.price / 100
                binding.discount.text = "-${ClipboardUtils.formatMoney(discount)}"
                binding.total.text = ClipboardUtils.formatMoney(plan.price - discount)
            }
        }
        // This runs even without a plan, so the discount row stays hidden until a promo has been
        // applied.
        binding.promoRow.visibility = if (null == appliedPromo) View.GONE else View.VISIBLE
    }

    private fun handlePromoResult(resource: Resource<Promo>) {
        // Closes the loading indicator opened in checkPromo before any outcome is handled.
        hideLoading()
        when (resource) {
            is Resource.Success -> {
                // A success without data keeps the previously applied promo and leaves the screen
                // unchanged.
                resource.data?.let {
                    appliedPromo = it
                    bindPlan()
                }
            }
            is Resource.Failure -> {
                showError(resource.throwable.message ?: "")
            }
            else -> {
                Logger.warn("when - else empty")
            }
        }
    }

    private fun requestPromoCheck() {
        checkLogin { checkPromo(it) }
    }

    private fun requestPurchase() {
        checkLogin { showPurchaseDialog(it) }
    }

    private fun checkPromo(user: User) {
        hideSoftInput()
        showLoading()
        // Sends the raw promo field text with the plan id, which is null when no plan was passed
        // in.
        promoViewModel.check(binding.promoInput.text.toString(), selectedPlan?.id)
    }

    private fun showPurchaseDialog(user: User) {
        val target = RemoteConfigManager.instance.getTarget()
        // Target 5 gets the staff purchase dialog
        purchaseDialog = if (target == 5) {
            StaffPurchaseDialog(getContext())
        } else {
            PurchaseDialog(getContext())
        }
        // The dialog gets the text currently in the promo field, whether or not it was checked and
        // applied.
        purchaseDialog?.setPlanWithPromo(selectedPlan, binding.promoInput.text.toString())
        purchaseDialog?.setPurchaseListener(object : BasePurchaseDialog.PurchaseListener {
            override fun onPurchased() {
                purchaseDialog?.dismiss()
                this@OrderActivity.finish()
            }
        })
        purchaseDialog?.show()
    }

    private fun onPurchaseClick(v: View) = requestPurchase()

    private fun onPromoClick(v: View) = requestPromoCheck()
}
