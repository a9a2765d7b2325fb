/*
 * Sends a purchase. purchase passes the PurchaseEditor to the data store's purchase call, and the
 * inherited request receives the result, typed as Resource<Response>.
 */
package com.ralvovio.presentation.vm.pay

import android.app.Application

import com.ralvovio.presentation.bean.PurchaseEditor
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PurchaseViewModel(application: Application) : BaseViewModel<Response, Resource<Response>>(application) {

    fun purchase(editor: PurchaseEditor) {
        request(netDataStore.purchase(editor))
    }
}
