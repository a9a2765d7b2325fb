package com.ralvovio.presentation.vm.pay

import android.app.Application
import com.ralvovio.presentation.bean.PayRequestEditor
import com.ralvovio.presentation.bean.Payment
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

/** Creates a payment for the editor's plan and pay type. */
class PayRequestViewModel(application: Application) : BaseViewModel<Payment?, Resource<Payment?>>(application) {
    /**
     * Each call starts a new request; the outcome reaches observers as a Resource whose payment
     * may be null.
     */
    fun get(editor: PayRequestEditor) = request(netDataStore.createPayment(editor))
}
