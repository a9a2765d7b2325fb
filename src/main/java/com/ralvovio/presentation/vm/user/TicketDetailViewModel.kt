/*
 * Loads one ticket by id through netDataStore.ticketDetail, forwarding a null id unchanged, and
 * hands the stream to the base request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Ticket
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class TicketDetailViewModel(application: Application) :
  BaseViewModel<Ticket, Resource<Ticket>>(application) {

  fun get(id: String?) {
    val query = netDataStore.ticketDetail(id)
    request(query)
  }
}
