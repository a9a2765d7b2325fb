/*
 * Performs a check-in behind a captcha. doCaptcha() from CaptchaViewModel, driven by the setting
 * that captcha() returns, must yield a token before netDataStore.checkin is called with it.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.presentation.bean.Result
import com.ralvovio.presentation.vm.Resource

class UserCheckInViewModel(application: Application) :
  CaptchaViewModel<Result, Resource<Result>>(application) {

  override fun captcha(): Int {
    return RemoteConfigManager.getCaptchaCheckin()
  }

  fun checkin() {
    val query = doCaptcha().flatMap { token -> netDataStore.checkin(token) }
    request(query)
  }
}
