/*
 * Runs an Rx request on the IO scheduler, delivers its result on the main thread and publishes it
 * as Resource.Success or Resource.Failure in a LiveData that a lifecycle owner observes. A
 * BaseView set through setView is told when loading starts, ends or fails. Network errors may
 * resend the last request through RemoteConfigManager, and auth errors log out or expire the
 * session instead of posting a failure. observerData must be called before destroy can remove
 * observers.
 */
package com.ralvovio.presentation.vm

import android.app.Application

import com.hwangjr.rxbus.RxBus
import com.ralvovio.demo.AccountManager
import androidx.lifecycle.AndroidViewModel
import com.ralvovio.demo.ApiRepository
import com.ralvovio.demo.BaseView
import com.ralvovio.demo.ChannelHolder
import androidx.lifecycle.LifecycleOwner
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Observable
import androidx.lifecycle.Observer
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.demo.Repository
import androidx.lifecycle.MutableLiveData
import com.ralvovio.demo.SessionHolder
import com.ralvovio.presentation.exception.HttpAuthException
import com.ralvovio.presentation.exception.HttpAuthExpireException
import com.ralvovio.presentation.exception.HttpResponseException

import java.net.ConnectException
import java.net.SocketTimeoutException

import rx.Subscriber

abstract class BaseViewModel<T, R : Resource<T>>(application: Application) :
    AndroidViewModel(application) {
    private var owner: LifecycleOwner? = null
    /**
     * Written with postValue, so results can be published from any thread.
     */
    protected val data = MutableLiveData<R>()
    private var view: BaseView? = null
    /**
     * The last request passed to request, kept so a network error can resend it.
     */
    private var req: Observable<T>? = null

    private fun newSubscriber() = object : Subscriber<T>() {

        override fun onCompleted() {
            view?.dismissLoading()
        }

        override fun onError(e: Throwable) {
            // On a timeout or a refused connection, isTotalExceeded may resend the last stored
            // request; when it returns true, the error is neither posted nor shown, otherwise it
            // is posted as a failure.
            if (e is SocketTimeoutException || e is ConnectException) {
                try {
                    if (RemoteConfigManager.instance.isTotalExceeded {
                            req?.let {
                                this@BaseViewModel.request(it)
                            }
                        }) {
                        return
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                postFailure(e)
            } else if (e is HttpAuthException) {
                // An auth error only logs out; it posts no failure, though the view still gets
                // onError below.
                SessionHolder.instance.getSession().logout()
            } else if (e is HttpAuthExpireException) {
                // When logged in with captcha login set to 1, the session expires and a sign-in
                // request goes out over RxBus; otherwise the error is posted as a failure.
                if (AccountManager.instance.isLoggedIn() && RemoteConfigManager.instance.getCaptchaLogin() == 1) {
                    SessionHolder.instance.getSession().expire()
                    RxBus.get().post("sign_in_request", "")
                } else {
                    postFailure(e)
                }
            } else {
                postFailure(e)
            }
            // Reached on every path except a resend, which returns early; an exception from
            // isTotalExceeded still falls through to here.
            view?.onError(e.message)
        }

        override fun onNext(value: T) {
            postSuccess(value)
        }

        override fun onStart() {
            super.onStart()
            view?.showLoadingView()
        }
    }

    protected open fun postSuccess(value: T) {
        // The cast is unchecked, so R must be a type that Success<T> fits, such as Resource<T>.
        data.postValue(Resource.Success<T>(value) as R?)
    }

    protected open fun postFailure(e: Throwable) {
        data.postValue(Resource.Failure<T>(e) as R?)
    }

    /**
     * Does nothing if observerData was never called, because owner is then null; it must run on
     * the main thread because it assigns data.value directly.
     */
    fun destroy() {
        owner?.let {
            data.removeObservers(it)
            data.value = null
        }
    }

    fun setView(view: BaseView?) {
        this.view = view
    }

    val netDataStore: Repository
        get() = ApiRepository

    /**
     * Keeps the owner so destroy can remove its observers; a later call replaces the stored owner.
     */
    fun observerData(owner: LifecycleOwner, observer: Observer<R>) {
        data.observe(owner, observer)
        this.owner = owner
    }

    /**
     * subscribeOn puts the source on IO and observeOn delivers callbacks on the main thread,
     * whatever their order in the chain.
     */
    protected open fun request(req: Observable<T>) {
        this.req = req
        req.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(newSubscriber())
    }


    protected fun showMessage(resId: Int) {
        showMessage(ChannelHolder.instance.getString(resId))
    }

    protected fun showMessage(message: String) {
        // Messages reach observers as a Failure wrapping an HttpResponseException with status -1,
        // so they take the same path as errors.
        data.postValue(Resource.Failure<T>(HttpResponseException(-1, message)) as R?)

    }
}
