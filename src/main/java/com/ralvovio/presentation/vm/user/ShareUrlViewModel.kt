/*
 * Loads the share URL string from netDataStore.shareUrl() and passes the stream to the base
 * request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class ShareUrlViewModel(application: Application) :
  BaseViewModel<String, Resource<String>>(application) {

  fun get() {
    val query = netDataStore.shareUrl()
    request(query)
  }
}
