/*
 * Signs the user in through two paths. autoSign rebuilds a UserEditor from the credentials stored
 * by AccountManager and signs in without a captcha. signIn checks only that an email was entered,
 * then gets a token from doCaptcha(), using the login setting from captcha(), and signs in with
 * the editor carrying that token.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.AccountManager
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SessionHolder
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource

class UserSignInViewModel(application: Application) :
  CaptchaViewModel<Response, Resource<Response>>(application) {

  fun autoSign(force: Boolean = false) {
    if (!force) {
      // Unless forced, auto sign-in needs the account to be both logged in and remembered.
      if (!AccountManager.get().isLoggedIn() || !AccountManager.get().isRememberMe()) {
        return
      }
    }
    // Even a forced call stops here when SessionHolder reports no login.
    if (!SessionHolder.instance.isLoggedIn()) {
      return
    }
    val editor = UserEditor().also {
      it.auto = true
      it.email = AccountManager.get().email()
      it.password = AccountManager.get().password()
      it.code = AccountManager.get().code()
    }
    val query = netDataStore.signIn(editor)
    request(query)
  }

  override fun captcha(): Int {
    return RemoteConfigManager.getCaptchaLogin()
  }

  fun signIn(editor: UserEditor) {
    if (CollectionUtils.isEmpty(editor.email)) {
      showMessage(R.string.error_input_email)
      return
    }

    val query = doCaptcha().flatMap { token -> netDataStore.signIn(editor.captcha(token)) }
    request(query)
  }
}
