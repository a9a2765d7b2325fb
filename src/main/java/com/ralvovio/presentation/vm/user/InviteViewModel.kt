/*
 * Sends the invite query through the base class's request each time get is called; the result type
 * is Invite.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Invite
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

/** Loads the invite codes and paybacks. */
class InviteViewModel(application: Application) : BaseViewModel<Invite, Resource<Invite>>(application) {
    fun get() = request(netDataStore.getInviteInfo())
}
