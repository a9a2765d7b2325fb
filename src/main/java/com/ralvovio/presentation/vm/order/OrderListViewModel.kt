/*
 * Loads the order list by handing the data store's orders() call to the inherited request, typed
 * as Resource<List<Order>>.
 */
package com.ralvovio.presentation.vm.order

import android.app.Application

import com.ralvovio.presentation.bean.Order
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class OrderListViewModel(application: Application) : BaseViewModel<List<Order>, Resource<List<Order>>>(application) {

    fun list() {
        request(netDataStore.orders())
    }

}
