/*
 * Sends a code to an email address after two local checks. An empty address, or one that fails
 * CollectionUtils.isValidEmail, shows a message and returns without any request. Otherwise the
 * netDataStore.sendCode stream goes to request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class UserCodeViewModel(application: Application) :
  BaseViewModel<Response, Resource<Response>>(application) {

  fun code(email: String) {
    if (CollectionUtils.isEmpty(email)) {
      showMessage(R.string.error_input_email)
      return
    }
    if (!CollectionUtils.isValidEmail(email)) {
      showMessage(R.string.error_email_format)
      return
    }
    val query = netDataStore.sendCode(email)
    request(query)
  }
}
