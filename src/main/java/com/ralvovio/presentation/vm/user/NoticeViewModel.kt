/*
 * Requests a single Notification from netDataStore.notice() and passes the resulting stream to the
 * base view model's request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Notification
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class NoticeViewModel(application: Application) :
  BaseViewModel<Notification, Resource<Notification>>(application) {

  fun get() {
    val query = netDataStore.notice()
    request(query)
  }
}
