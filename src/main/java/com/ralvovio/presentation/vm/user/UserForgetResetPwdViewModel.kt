/*
 * Resets a password from a UserEditor. The email is checked first for emptiness and then for
 * format, and each failure shows a message and returns without a request. Only a valid email leads
 * to netDataStore.resetPassword, whose stream is passed to request(). No other editor field is
 * checked here.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class UserForgetResetPwdViewModel(application: Application) :
  BaseViewModel<Response, Resource<Response>>(application) {

  fun reset(editor: UserEditor) {
    if (CollectionUtils.isEmpty(editor.email)) {
      showMessage(R.string.error_input_email)
      return
    }
    if (!CollectionUtils.isValidEmail(editor.email)) {
      showMessage(R.string.error_email_format)
      return
    }
    val query = netDataStore.resetPassword(editor)
    request(query)
  }
}
