/*
 * Fetches the account balance as a string from netDataStore.balance() and gives that stream to the
 * base request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class UserBalanceViewModel(application: Application) :
  BaseViewModel<String, Resource<String>>(application) {

  fun get() {
    val query = netDataStore.balance()
    request(query)
  }
}
