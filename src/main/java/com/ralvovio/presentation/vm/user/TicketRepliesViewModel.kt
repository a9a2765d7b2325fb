/*
 * Loads the replies of the ticket with the given id through netDataStore.ticketReplies, passing a
 * null id through, and hands the stream to request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Reply
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class TicketRepliesViewModel(application: Application) :
  BaseViewModel<List<Reply>, Resource<List<Reply>>>(application) {

  fun replies(id: String?) {
    val query = netDataStore.ticketReplies(id)
    request(query)
  }
}
