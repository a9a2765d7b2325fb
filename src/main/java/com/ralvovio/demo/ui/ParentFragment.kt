/*
 * Fragment counterpart of ParentActivity that routes loading, toast and error calls through a
 * lazily made LoadingHelper and forwards login checks to the host activity.
 */
package com.ralvovio.demo.ui

import androidx.annotation.StringRes
import com.ralvovio.common.widget.BaseFragment
import com.ralvovio.demo.BaseView
import com.ralvovio.demo.Callback
import com.ralvovio.demo.LoadingHelper
import com.ralvovio.presentation.bean.User

open class ParentFragment : BaseFragment, BaseView {

    /**
     * Built from requireActivity on first use, which throws if the fragment is not yet attached.
     */
    private val loadingHelper: LoadingHelper by lazy { LoadingHelper(requireActivity()) }

    constructor()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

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

    open fun checkLogin(callback: Callback<User>) {
        // If the host is not a ParentActivity or the fragment is detached, the exception is
        // printed and the callback is never called.
        try {
            (requireActivity() as ParentActivity).checkLogin(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isBackEnabled(): Boolean = false
}
