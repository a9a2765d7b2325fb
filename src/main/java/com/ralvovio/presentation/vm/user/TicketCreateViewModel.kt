/*
 * Submits a new ticket built from the given TicketEditor through netDataStore.createTicket and
 * passes the resulting Response stream to the base request(), with no local checks.
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Response
import com.ralvovio.presentation.bean.TicketEditor
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class TicketCreateViewModel(application: Application) :
  BaseViewModel<Response, Resource<Response>>(application) {

  fun create(editor: TicketEditor) {
    val query = netDataStore.createTicket(editor)
    request(query)
  }
}
