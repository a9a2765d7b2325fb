package com.ralvovio.demo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.ralvovio.demo.Navigator
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.UserSignInViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Sign-in: email and password; on success home opens. Also leads to sign-up and password reset. */
class SignInActivity : ParentActivity() {
    private lateinit var signInViewModel: UserSignInViewModel
    /**
     * cache() makes every subscriber share this one load and its result, and it starts only at the
     * first subscription.
     */
    private var hostLoad = loadHost()

    /** The remote config and its host, as SplashActivity loads them on a later start (a first run skips that). */
    private fun loadHost() = RemoteConfigManager.fetchConfigFromHostList().flatMap { RemoteConfigManager.getHostsObservable() }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache()

    /** Runs [action] once the host is chosen; a failed load is shown and tried again on the next tap. */
    private fun withHost(action: () -> Unit) {
        showLoading()
        // A failure swaps in a fresh load so the next tap retries; the action runs only on
        // completion, after loading is hidden.
        hostLoad.subscribe({}, { hostLoad = loadHost(); onError(it.message) }, { hideLoading(); action() })
    }

    private fun onSignedIn() {
        RxBus.get().post("sign_in_status_changed", SignStatusEvent.User)
        // The event goes out first, then home opens and this screen closes.
        Navigator.navigateHome(this, false)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-up signs the new user in before it finishes with RESULT_OK.
        if (requestCode == REQUEST_SIGN_UP && resultCode == RESULT_OK) onSignedIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        initViews()
        signInViewModel = ViewModelProviders.of(this).get(UserSignInViewModel::class.java)
        signInViewModel.observerData(this) {
            // Loading is hidden for every state, including ones neither branch handles.
            hideLoading()
            if (it is Resource.Success) {
                onSignedIn()
            } else if (it is Resource.Failure) {
                // A failure with no message shows nothing.
                it.throwable.message?.let { message -> showError(message) }
            }
        }
        findViewById<View>(R.id.btnSignIn).setOnClickListener {
            hideKeyboard()
            withHost {
                // withHost hid loading on completion, so it is shown again until the sign-in
                // result arrives.
                showLoading()
                signInViewModel.signIn(UserEditor().also { editor ->
                    editor.email = findViewById<EditText>(R.id.inputEmail).text.toString()
                    editor.password = findViewById<EditText>(R.id.inputPassword).text.toString()
                })
            }
        }
        findViewById<View>(R.id.btnSignUp).setOnClickListener {
            withHost { startActivityForResult(Intent(this, SignUpActivity::class.java), REQUEST_SIGN_UP) }
        }
        findViewById<View>(R.id.btnForget).setOnClickListener { withHost { startActivity(Intent(this, ForgetActivity::class.java)) } }
        // Starts the host load now so a tap usually finds it done; errors here are only printed,
        // since taps retry.
        hostLoad.subscribe({}, { it.printStackTrace() })
    }

    private companion object {
        const val REQUEST_SIGN_UP = 1
    }
}
