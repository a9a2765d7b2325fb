package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

/** Loads the user's info into the session; with [withBalance] the balance is fetched afterwards too. */
class UserInfoViewModel(application: Application) : BaseViewModel<Response, Resource<Response>>(application) {
    fun info(withBalance: Boolean) {
        val query = netDataStore.info()
        // Balance is requested only after info succeeds, and its own result is dropped; a balance
        // failure fails the whole request.
        request(if (withBalance) query.flatMap { response -> netDataStore.balance().map { response } } else query)
    }
}
