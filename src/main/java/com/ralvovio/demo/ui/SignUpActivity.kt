/*
 * Registration screen: it collects a nickname, username, password, optional verification code,
 * contact method and invite code, and sends them as one UserEditor to UserSignUpViewModel.
 * UserCodeViewModel sends a code to the entered username. When that succeeds, a countdown runs on
 * the send button. Remote config decides whether the code controls and the contact group are
 * shown. A sign-up success closes the screen with RESULT_OK, and failures show the throwable's
 * message.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralvovio.demo.ActivitySignUpBinding
import com.ralvovio.demo.Logger
import com.ralvovio.demo.Observables
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.presentation.bean.UserEditor
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.UserCodeViewModel
import com.ralvovio.presentation.vm.user.UserSignUpViewModel
import rx.Subscription

/**
 * 注册页：昵称+用户名+密码+验证码+联系方式
 */
class SignUpActivity : ParentActivity(), View.OnClickListener {

    /**
     * Assigned in onViewReady; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var signUpViewModel: UserSignUpViewModel
    private lateinit var codeViewModel: UserCodeViewModel
    /**
     * Latest countdown started after a code was sent, kept so onDestroy can unsubscribe it.
     */
    private var countdown: Subscription? = null

    /**
     * Inflated on first access. That access also sets it as the content view and makes this
     * activity its lifecycle owner, so whichever method touches the binding first installs the
     * layout.
     */
    private val binding by lazy {
        ActivitySignUpBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    private fun requireBinding(): ActivitySignUpBinding = binding

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // 未开启验证码注册时隐藏验证码输入和发送按钮
        if (!RemoteConfigManager.isCodeRegister()) {
            requireBinding().inputCode.visibility = View.GONE
            requireBinding().btnSendCode.visibility = View.GONE
        }

        // 注册
        signUpViewModel = ViewModelProviders.of(this).get(UserSignUpViewModel::class.java)
        signUpViewModel.setView(this)
        // Success returns RESULT_OK to the caller; a failure whose message is null shows nothing.
        signUpViewModel.observerData(this) {
            when (it) {
                is Resource.Success -> {
                    showToastRes(R.string.user_sign_up_success)
                    setResult(RESULT_OK)
                    finish()
                }

                is Resource.Failure -> {
                    it.throwable.message?.let { msg -> showError(msg) }
                }

                else -> Logger.log("when - else empty")
            }
        }

        // 验证码
        codeViewModel = ViewModelProviders.of(this).get(UserCodeViewModel::class.java)
        codeViewModel.setView(this)
        codeViewModel.observerData(this) {
            when (it) {
                is Resource.Success -> {
                    requireBinding().inputCode.requestFocus()
                    // Each emitted value is shown as seconds, e.g. 42 becomes "42s". The button
                    // stays disabled from start until the countdown finishes, then gets its send
                    // label back.
                    countdown = Observables.countdown(60)
                        .doOnStart {
                            requireBinding().btnSendCode.isEnabled = false
                        }
                        .doOnFinish {
                            binding.btnSendCode.isEnabled = true
                            binding.btnSendCode.setText(R.string.user_verify_code_send)
                        }
                        .subscribe {
                            binding.btnSendCode.setText(String.format("%ds", it))
                        }
                }

                is Resource.Failure -> {
                    it.throwable.message?.let { msg -> showError(msg) }
                }

                else -> Logger.log("when - else empty")
            }
        }

        // target 为 5/6/7 时隐藏联系方式分组
        val target = RemoteConfigManager.getTarget()
        requireBinding().groupContact.visibility = if (target == 5 || target == 6 || target == 7) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnPasswordDisplay -> {
                // The selected state doubles as the show-password flag: selected switches to a
                // visible-password type, unselected to a masked one.
                v.isSelected = !v.isSelected
                requireBinding().inputPassword.inputType =
                    if (v.isSelected) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                requireBinding().inputPassword.setSelection(requireBinding().inputPassword.text.length)
            }

            R.id.btnSubmit -> {
                val editor = UserEditor()
                editor.name = requireBinding().inputNickname.text.toString()
                editor.email = requireBinding().inputUsername.text.toString()
                editor.password = requireBinding().inputPassword.text.toString()
                // The contact type is the position of the checked radio button in this list, e.g.
                // wx gives "1". With nothing checked the id is -1, which is not in the list, so
                // "-1" is sent.
                editor.imtype = listOf(
                    R.id.text1, R.id.wx,
                    R.id.qq, R.id.fb, R.id.tg
                ).indexOf(requireBinding().radio.checkedRadioButtonId).toString()
                editor.wechat = requireBinding().inputContact.text.toString()
                editor.emailCode = requireBinding().inputCode.text.toString()
                // A blank or whitespace-only invite becomes an empty string; otherwise the text is
                // sent as typed, untrimmed.
                editor.code = if (!TextUtils.isEmpty(
                        (requireBinding().inputInvite.text ?: "").toString().trim()
                    )
                ) {
                    requireBinding().inputInvite.text.toString()
                } else ""
                signUpViewModel.signUp(editor)
            }

            R.id.btnSendCode -> sendVerificationCode() // 发验证码
        }
    }

    private fun sendVerificationCode() {
        hideKeyboard()
        // The code goes to whatever is in the username field, the same field sent as email on
        // sign-up.
        codeViewModel.code(requireBinding().inputUsername.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy binding here installs the layout before initViews and the listener
        // setup read any views.
        requireBinding()
        initViews()

        requireBinding().btnPasswordDisplay.setOnClickListener(this)
        requireBinding().btnSubmit.setOnClickListener(this)
        requireBinding().btnSendCode.setOnClickListener(this)

        requireBinding().text1.text = getString(
            R.string.user_sign_in_welcome,
            getString(R.string.app_name)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer update the button of a destroyed
        // activity.
        countdown?.unsubscribe()
    }
}
