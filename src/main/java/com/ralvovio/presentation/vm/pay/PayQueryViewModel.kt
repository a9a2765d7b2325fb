package com.ralvovio.presentation.vm.pay

import android.app.Application
import android.text.TextUtils

import rx.Observable
import com.ralvovio.demo.SessionHolder
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PayQueryViewModel(application: Application) : BaseViewModel<Boolean, Resource<Boolean>>(application) {

    fun get(payId: String, amount: String? = null) {
        // A missing or unparseable stored balance counts as 0, and so does a missing or
        // unparseable price.
        val balance = SessionHolder.instance.balance?.toFloatOrNull() ?: 0f
        val price = amount?.toFloatOrNull() ?: 0f

        // Succeeds when the fetched balance covers the price plus the stored balance.
        fun checkMoney(): Observable<Boolean> {
            // A price of zero or less never passes the balance check, so no balance request is
            // made.
            return if (price <= 0) {
                Observable.just(false)
            } else {
                netDataStore
                    .balance()
                    .map {
                        (it.toFloatOrNull() ?: 0f) >= price + balance
                    }
            }
        }

        // With no pay id and a positive price, the pay query is skipped and only the
        // balance check runs.
        if (TextUtils.isEmpty(payId) && price > 0f) {
            request(checkMoney())
        } else {
            request(netDataStore
                .queryPay(payId)
                .flatMap {
                    // A confirmed payment wins outright; otherwise the balance check decides.
                    if (it) Observable.just(true)
                    else checkMoney()
                })
        }
    }
}
