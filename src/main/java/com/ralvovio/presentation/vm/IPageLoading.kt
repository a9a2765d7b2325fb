package com.ralvovio.presentation.vm

/** A page told how its list load went. */
interface IPageLoading {
    /**
     * Called before a load starts; one of the other two follows for that load.
     */
    fun onLoading()
    fun onLoadingSuccess()
    fun onLoadingError()
}
