package com.ralvovio.demo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.ralvovio.demo.Navigator
import com.ralvovio.demo.R
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.UserSignInViewModel

/** Sign-in: email and password; on success home opens. Also leads to sign-up and password reset. */
class SignInActivity : ParentActivity() {
    private lateinit var signInViewModel: UserSignInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        initViews()
        signInViewModel = ViewModelProviders.of(this).get(UserSignInViewModel::class.java)
        signInViewModel.observerData(this) {
            hideLoading()
            if (it is Resource.Success) {
                RxBus.get().post("sign_in_status_changed", SignStatusEvent.User)
                Navigator.navigateHome(this, false)
                finish()
            } else if (it is Resource.Failure) {
                it.throwable.message?.let { message -> showError(message) }
            }
        }
        findViewById<View>(R.id.btnSignIn).setOnClickListener {
            hideKeyboard()
            showLoading()
            signInViewModel.signIn(UserEditor().also { editor ->
                editor.email = findViewById<EditText>(R.id.inputEmail).text.toString()
                editor.password = findViewById<EditText>(R.id.inputPassword).text.toString()
            })
        }
        findViewById<View>(R.id.btnSignUp).setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }
        findViewById<View>(R.id.btnForget).setOnClickListener { startActivity(Intent(this, ForgetActivity::class.java)) }
    }
}
