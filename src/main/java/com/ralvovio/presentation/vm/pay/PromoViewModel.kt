package com.ralvovio.presentation.vm.pay

import android.app.Application

import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.Promo
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PromoViewModel(application: Application) : BaseViewModel<Promo, Resource<Promo>>(application) {

    fun check(promoCode: String?, planId: String?) {
        // A null or empty promo code shows an input error and sends no request; a null plan id is
        // still passed on.
        if (promoCode.isNullOrEmpty()) {
            showMessage(R.string.error_input_empty)
        } else {
            request(netDataStore.checkPromo(promoCode, planId))
        }
    }
}
