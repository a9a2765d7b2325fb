/*
 * Shows a QR code for a payment and lets the user ask whether it has been paid, reporting the
 * outcome to a PayResultListener. show() renders the code and wires the close, query and optional
 * Alipay buttons. It then binds to the activity-scoped PayQueryViewModel. The query result hides
 * the loading indicator, shows a toast or an error, and closes the dialog.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ralvovio.common.widget.dialog.BottomSheetDialog
import com.ralvovio.demo.Logger
import com.ralvovio.demo.PayQrcodeBinding
import com.ralvovio.demo.QrCodeUtils
import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.PayType
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PayQueryViewModel

class CheckoutDialog(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: PayQrcodeBinding

    /**
     * The context must be a ParentActivity, or this cast throws.
     */
    private val activity = context as ParentActivity

    private var payQueryViewModel: PayQueryViewModel? = null

    private  var resultListener: PayResultListener?=null

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_qrcode, null)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        binding = PayQrcodeBinding.bind(contentView)

    }



    /**
     * amountTitle is placed directly before amount in the info text, so any separator must be part
     * of the title; orderNumber and amount are also the values the query button sends.
     */
    fun show(payContent: String, payType: PayType?, orderNumber: String, amount: String, amountTitle: String) {
        val qrImage = QrCodeUtils.encode(payContent, activity.resources.getDimensionPixelSize(R.dimen.size_250))
        binding.qrImage.setImageBitmap(qrImage)
        // The button that opens the Alipay app appears only for the Alipay payment type.
        binding.openAlipay.visibility = if (payType != null && payType.type == PayType.PAY_TYPE_ALIPAY) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.textInfo.text = amountTitle + amount
        binding.openAlipay.setOnClickListener {
            try {
                // The payload is URI-encoded so it stays a single query parameter; if no app
                // handles the link, startActivity throws and a toast appears instead.
                val intentUri = "alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(payContent);
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.showToastRes(R.string.pay_error_open_alipay)
            }

        }

        binding.closeButton.setOnClickListener {
            dismiss()
            // Closing counts as an unpaid result for the listener.
            resultListener?.onResult(false)
        }
        binding.queryButton.setOnClickListener {
            activity.showLoading()
            payQueryViewModel?.get(orderNumber, amount)
        }

        // The view model is shared by the activity, so the observers and result of an earlier
        // show() are cleared before this dialog's observer is registered.
        payQueryViewModel = ViewModelProviders.of(activity).get(PayQueryViewModel::class.java)
        payQueryViewModel?.destroy()
        payQueryViewModel?.observerData(activity) { result ->
            activity.hideLoading()
            when (result) {
                is Resource.Success -> {
                    // A null or false result counts as unpaid, which shows the error toast but
                    // does not notify the listener.
                    val paid = result.data == true
                    activity.showToastRes(if (paid) {
                        R.string.pay_status_success
                    } else {
                        R.string.pay_status_error
                    })
                    if(paid){
                        resultListener?.onResult(true)
                    }
                }
                is Resource.Failure -> {
                    activity.showError(result.throwable.message ?: "")
                    resultListener?.onResult(false)
                }
                else -> {
                    Logger.empty("when - else empty")
                }
            }
            // Every branch reaches this, so the dialog closes after a single query.
            dismiss()
        }
    }

    fun setResultListener(listener: PayResultListener?){
        this.resultListener = listener
    }

    interface PayResultListener {

        fun onResult(success: Boolean)
    }
}
