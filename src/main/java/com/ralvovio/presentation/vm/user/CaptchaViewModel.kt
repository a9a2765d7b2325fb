package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.CaptchaPage
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource
import rx.Observable

/** A request that may need a captcha token first; captcha() is the remote setting (0 off; 1, 2, 3 a captcha page). */
abstract class CaptchaViewModel<T, R : Resource<T>>(application: Application) : BaseViewModel<T, R>(application) {
    /**
     * Read on every doCaptcha call, so a changed remote setting applies to the next request.
     */
    abstract fun captcha(): Int

    /** The token to send: empty when the setting is off, else the captcha page's answer. */
    fun doCaptcha(): Observable<String> {
        val type = captcha()
        // Zero or negative skips the page; the empty token lets the request go on without a
        // captcha.
        if (type <= 0) return Observable.just("")
        // Any positive value other than 2 and 3 falls back to the recaptcha address.
        return CaptchaPage.solve(when (type) {
            2 -> RemoteConfigManager.getGeetestUrl()
            3 -> RemoteConfigManager.getCloudflareUrl()
            else -> RemoteConfigManager.getRecaptchaUrl()
        })
    }
}
