/*
 * Shows a plain list of line names. The view is a ListView built in code over an ArrayAdapter, and
 * each successful LineListViewModel answer replaces the adapter's rows. The list is requested
 * again when the page is selected and when the bus posts user_info_updated, each time only while
 * the view exists.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.LineListViewModel

/** Home's first page: the user's subscription lines by name. */
class MainConnectFragment3 : ParentFragment() {
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var lineListViewModel: LineListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each created view gets a new adapter, so a recreated view starts empty until the next
        // list answer.
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1)
        return ListView(inflater.context).also { it.adapter = adapter }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lineListViewModel = ViewModelProviders.of(this).get(LineListViewModel::class.java)
        lineListViewModel.setView(this)
        lineListViewModel.observerData(viewLifecycleOwner) {
            if (it is Resource.Success) {
                adapter.clear()
                // A null list clears the rows. A non-success result leaves the previous rows in
                // place.
                adapter.addAll(it.data.orEmpty().map { line -> line.name })
            }
        }
        lineListViewModel.list()
    }

    override fun onSelected() {
        if (view != null) lineListViewModel.list()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole life, not its view's, which is why the event
        // handler checks view.
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    /** The user's info, and with it the subscription link, was saved: the lines are listed again. */
    @Subscribe(tags = [Tag("user_info_updated")], thread = EventThread.MAIN_THREAD)
    fun onUserInfoUpdated(@Suppress("UNUSED_PARAMETER") info: String) {
        // When there is no view, lineListViewModel may not yet be set, and there are no rows to
        // fill.
        if (view != null) lineListViewModel.list()
    }

    companion object {
        fun newInstance() = MainConnectFragment3()
    }
}
