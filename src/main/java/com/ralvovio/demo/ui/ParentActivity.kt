/*
 * Base activity that localizes the context, paints the window background, styles the status bar
 * and defers onViewReady until the decor view runs its posted task. That task is queued in
 * onCreate, so a subclass that sets its content view after super.onCreate still has it in place
 * when onViewReady runs. Loading, toast and error calls all go through one lazily created
 * LoadingHelper, and checkLogin hands callbacks to LoginChecker.
 */
package com.ralvovio.demo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.gyf.immersionbar.ImmersionBar
import com.ralvovio.common.widget.BaseActivity
import com.ralvovio.demo.BaseView
import com.ralvovio.demo.Callback
import com.ralvovio.demo.LoadingHelper
import com.ralvovio.demo.LocaleWrapper
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.VersionUtil
import com.ralvovio.demo.utils.LoginChecker
import com.ralvovio.presentation.bean.User

@SuppressLint("Registered")
open class ParentActivity : BaseActivity(), BaseView {

    private val loadingHelper: LoadingHelper by lazy { LoadingHelper(this) }
    protected val loginChecker: LoginChecker by lazy { LoginChecker(getContext()) }

    companion object {
        /**
         * Shared by every instance in the process; 0 marks a color that has not yet been read from
         * resources.
         */
        private var statusBarLightColor = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        // Resources in this activity come from the context returned by LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.run {
            setBackgroundResource(R.color.colorWindowBackground)
            post {
                dispatchViewReady(this@ParentActivity, savedInstanceState)
            }
        }
        initImmersionBar()
        applyStatusBarStyle()
    }

    open fun onViewReady(bundle: Bundle?) {}

    override fun showLoadingView() {
        showLoading()
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun onError(errorMessage: String?) {
        hideLoading()
        errorMessage?.let { showError(it) }
    }

    private fun dispatchViewReady(activity: ParentActivity, savedInstanceState: Bundle?) {
        // Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone.
        if (VersionUtil.sdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Skips onViewReady if the activity was closed before the posted task ran.
            if (!activity.isDestroyed && !activity.isFinishing) {
                onViewReady(savedInstanceState)
            }
        } else {
            if (!activity.isFinishing) {
                onViewReady(savedInstanceState)
            }
        }
    }

    fun showLoading() {
        loadingHelper.show()
    }

    fun hideLoading() {
        loadingHelper.hide()
    }

    fun showError(error: String) {
        showToast(error)
    }

    fun showToastRes(@StringRes res: Int) {
        showToastResInternal(res)
    }

    protected fun showToast(info: String) {
        loadingHelper.toast(info)
    }

    protected fun showToastResInternal(res: Int) {
        loadingHelper.toast(res)
    }

    fun startActivityWithoutAnim(intent: Intent) {
        super.startActivity(intent)
        val resource = R.anim.anim_no_slide
        // The same animation is used for both enter and exit.
        overridePendingTransition(resource, resource)
    }

    fun checkLogin(callback: Callback<User>) {
        loginChecker.check(callback)
    }

    protected open fun isImmersiveEnabled(): Boolean = true

    protected open fun isImmersionEnabled(): Boolean = false

    protected open fun useLightStatusBar(): Boolean = false

    protected open fun initImmersionBar() {
        // isImmersionEnabled defaults to false, so a subclass must override it for ImmersionBar to
        // be set up.
        if (isImmersionEnabled() && isImmersiveEnabled()) {
            ImmersionBar.with(this).init()
        }
    }

    protected open fun applyStatusBarStyle() {
        if (useLightStatusBar()) {
            // From Android M the light flag turns the status bar icons dark; older versions
            // instead get the fixed light color as the bar background.
            if (isLightStatusBarSupported()) {
                Logger.debug("启用StatusBar Light主题")
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                setStatusBarColor(getStatusBarLightColor())
            }
        }
    }

    protected open fun isLightStatusBarSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    protected open fun getStatusBarLightColor(): Int {
        // A color resource whose value is 0 is read again on every call.
        if (statusBarLightColor == 0) {
            statusBarLightColor = resources.getColor(R.color.colorStatusBarLight)
        }
        return statusBarLightColor
    }

    protected open fun setStatusBarColor(color: Int) {
        window.setStatusBarColor(color)
    }
}
