/*
 * Lets the user ask for a password reset by email. The reset button builds a UserEditor from the
 * typed email and passes it to the view model. The result comes back through the observer
 * registered in onCreate. On success the screen shows a toast and closes. On failure it shows the
 * throwable's message as an error, if there is one.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralvovio.demo.ForgetBinding
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.UserForgetResetPwdViewModel

class ForgetActivity : ParentActivity() {

    // Inflated on first access, which also sets it as the content view
    private val binding by lazy {
        ForgetBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    private lateinit var resetPwdViewModel: UserForgetResetPwdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy block, so the content view is set before titleBar and
        // the views are touched.
        binding
        titleBar
        binding.titleText.text = getString(R.string.user_sign_in_welcome, getString(R.string.app_name))
        binding.resetButton.setOnClickListener { onResetClick(it) }
        resetPwdViewModel = ViewModelProviders.of(this).get(UserForgetResetPwdViewModel::class.java)
        resetPwdViewModel.setView(this)
        resetPwdViewModel.observerData(this) { handleResetResult(it) }
    }

    private fun onResetClick(view: View) {
        val editor = UserEditor()
        // The email is sent exactly as typed: it is not trimmed, and an empty field sends an empty
        // string.
        editor.email = binding.emailEdit.text.toString()
        resetPwdViewModel.reset(editor)
    }

    private fun handleResetResult(resource: Resource<Any>) {
        when (resource) {
            is Resource.Failure -> resource.throwable.message?.let { message -> showError(message) }

            is Resource.Success -> {
                showToastRes(R.string.success_reset_pwd)
                finish()
            }

            else -> run { Logger.log("when - else empty") }
        }
    }
}
