/*
 * Loads the plan list by handing the data store's plans() call to the inherited request, typed as
 * Resource<List<Plan>>.
 */
package com.ralvovio.presentation.vm.pay

import android.app.Application

import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource

class PlanListViewModel(application: Application) : BaseViewModel<List<Plan>, Resource<List<Plan>>>(application) {

    fun list() {
        request(netDataStore.plans())
    }

}
