/*
 * Extends BaseViewModel for list results: after the base handling, it reports each request,
 * success or failure to an optional IPageLoading callback.
 */
package com.ralvovio.presentation.vm

import android.app.Application

import rx.Observable

class BaseLoadingViewModel<T, L : List<T>, R : Resource<L>>(application: Application) :
    BaseViewModel<L, R>(application) {
    var pageLoading: IPageLoading? = null

    override fun postFailure(e: Throwable) {
        super.postFailure(e)
        pageLoading?.onLoadingError()
    }

    override fun request(req: Observable<L>) {
        super.request(req)
        pageLoading?.onLoading()
    }

    override fun postSuccess(list: L) {
        super.postSuccess(list)
        // An empty list counts as a page loading error, even though the base class has already
        // posted it as a Success.
        if (list.isEmpty()) {
            pageLoading?.onLoadingError()
        } else {
            pageLoading?.onLoadingSuccess()
        }
    }
}
