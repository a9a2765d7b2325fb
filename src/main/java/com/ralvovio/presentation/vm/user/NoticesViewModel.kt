/*
 * Fetches the list of notifications from netDataStore.notices() and hands that stream to the base
 * request() each time get() is called.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Notification
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class NoticesViewModel(application: Application) :
  BaseViewModel<List<Notification>, Resource<List<Notification>>>(application) {

  fun get() {
    val query = netDataStore.notices()
    request(query)
  }
}
