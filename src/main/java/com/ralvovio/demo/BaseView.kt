package com.ralvovio.demo

/** What a view model tells its screen: loading shown or gone, and an error message. */
interface BaseView {
    fun showLoadingView()

    fun dismissLoading()

    /**
     * errorMessage can be null, so a screen must handle an error that has no text.
     */
    fun onError(errorMessage: String?)
}
