/*
 * Submits a payment. get passes the editor unchanged to the data store's payOrder call and hands
 * the result to the inherited request, typed as Resource<Response>.
 */
package com.ralvovio.presentation.vm.pay

import android.app.Application

import com.ralvovio.presentation.bean.PayRequestEditor
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PayOrderViewModel(application: Application) : BaseViewModel<Response, Resource<Response>>(application) {

    fun get(editor: PayRequestEditor) {
        request(netDataStore.payOrder(editor))
    }
}
