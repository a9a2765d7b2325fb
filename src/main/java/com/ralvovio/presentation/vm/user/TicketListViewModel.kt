/*
 * Fetches the user's ticket list from netDataStore.tickets() each time list() is called and passes
 * it to the base request().
 */
package com.ralvovio.presentation.vm.user

import android.app.Application
import com.ralvovio.presentation.bean.Ticket
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class TicketListViewModel(application: Application) :
  BaseViewModel<List<Ticket>, Resource<List<Ticket>>>(application) {

  fun list() {
    val query = netDataStore.tickets()
    request(query)
  }
}
