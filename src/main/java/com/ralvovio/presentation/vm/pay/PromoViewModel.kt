package com.ralvovio.presentation.vm.pay

import android.app.Application

import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.Promo
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PromoViewModel(application: Application) : BaseViewModel<Promo, Resource<Promo>>(application) {

    fun check(pId: String?, code: String?) {
        // A null or empty product id shows an input error and sends no request; a null code is
        // still passed on.
        if (pId.isNullOrEmpty()) {
            showMessage(R.string.error_input_empty)
        } else {
            request(netDataStore.checkPromo(pId, code))
        }
    }
}
