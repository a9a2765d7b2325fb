/*
 * Registers a user. signUp checks the email locally, then gets a captcha token according to the
 * register setting and sends the editor with it.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource

class UserSignUpViewModel(application: Application) : CaptchaViewModel<Response, Resource<Response>>(application) {
    override fun captcha() = RemoteConfigManager.captchaRegister

    fun signUp(editor: UserEditor) {
        // An empty or malformed email shows a message and returns without any request.
        if (CollectionUtils.isEmpty(editor.email)) return showMessage(R.string.error_input_email)
        if (!CollectionUtils.isValidEmail(editor.email)) return showMessage(R.string.error_email_format)
        // captcha(token) writes the token into the same editor that register sends. With captcha
        // off, the token is empty.
        request(doCaptcha().flatMap { token -> netDataStore.register(editor.captcha(token)) })
    }
}
