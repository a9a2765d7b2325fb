/*
 * Lists the apps returned by AppSettings.loadApps, lets the user choose which ones go through the
 * proxy, and stores that choice in AppSettings as selected package names. The activity restores
 * the saved names into the adapter's selectedProxies set, then loads the apps on an io thread and
 * hands the sorted list to ProxyAdapter. ProxyAdapter keeps the full list in items and shows a
 * filtered, re-sorted copy that its Filter builds on each search change. Row clicks, the master
 * switch and the overflow menu's auto and reset actions change selectedProxies or the proxy flag,
 * then refresh rows and persist.
 */
package com.ralvovio.demo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.Collator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.ActivityProxyBinding
import com.ralvovio.demo.AppSettings
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.R
import rx.schedulers.Schedulers
import com.ralvovio.demo.ItemProxyAppBinding
import rx.android.schedulers.AndroidSchedulers
import androidx.appcompat.widget.PopupMenu
import com.ralvovio.demo.ProxyAppsRepository
import com.ralvovio.demo.ProxyItem
import rx.Observable
import com.ralvovio.demo.ViewIds
import java.util.Locale

class ProxyAppActivity : ParentActivity() {
    /**
     * Inflating also sets the content view, so the first access to binding builds the screen and
     * later accesses reuse the same instance.
     */
    private val binding by lazy {
        ActivityProxyBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            if (it is ViewDataBinding) {
                it.lifecycleOwner = this
            }
        }
    }
    /**
     * Assigned in onViewReady, and the switch listener, search listener and helpers all use it, so
     * none of them may run before that assignment.
     */
    lateinit var adapter: ProxyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy binding here makes the content view exist before initViews runs.
        binding
        initViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // layout view
        binding.switchProxy.isChecked = AppSettings.instance.isProxyEnabled
        // The checked state is set before this listener is attached, so restoring the saved value
        // neither writes it back nor notifies the adapter. Every row is rebound because onBind
        // reads isProxyEnabled for each row's enabled state and check box.
        binding.switchProxy.setOnCheckedChangeListener { _, isChecked ->
            AppSettings.instance.apply {
                isProxyEnabled = isChecked
            }
            adapter.notifyDataSetChanged()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context())
        adapter = ProxyAdapter(context())
        binding.recycler.adapter = adapter

        // restore the saved selection
        val savedProxyApps = AppSettings.instance.proxyApps
        // The saved value holds package names one per line, and each line becomes an entry in
        // selectedProxies.
        adapter.selectedProxies.addAll(savedProxyApps.lines())
        showLoading()
        AppSettings.instance
            .loadApps()
            .doOnSuccess { apps ->
                adapter.items.clear()
                // items receives the complete unfiltered list, which the Filter and
                // saveSelectedProxies later read; the map step then sets the enabled flag on those
                // same item objects and sorts the loaded list.
                adapter.items.addAll(apps)
            }
            .map {
                it.forEach { app ->
                    app.isEnabled = isSelected(app)
                }
                // Two stable sorts in a row: the collator sort orders by name, then
                // EnabledFirstComparator reorders by the item's own ordering, keeping name order
                // among items it treats as equal.
                it.sortWith(CollatorComparator())
                it.sortWith(EnabledFirstComparator())
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn; on error only the loading
                // indicator is hidden.
                adapter.setData(it, false)
                hideLoading()
            }, {
                it.printStackTrace()
                hideLoading()
            })

        binding.search.onActionViewCollapsed()
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning true marks the change as handled; matching runs in performFiltering
                // and the results reach the list through publishResults.
                adapter.getFilter().filter(newText)
                return true
            }
        })
        binding.ivOverflow.setOnClickListener { view ->
            val menu = PopupMenu(context(), view)
            menu.menuInflater.inflate(R.menu.menu_proxy_app, menu.menu)
            menu.show()
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    ViewIds.actionAuto -> {
                        // Clearing first resets every item to unselected, so only packages
                        // returned by getAutoProxyPackages end up selected.
                        clearSelection()
                        AppSettings.instance.isProxyEnabled = true
                        // Clears the saved list before the auto selection is computed; the
                        // matching packages are saved again by saveSelectedProxies once they arrive.
                        AppSettings.instance.saveProxyApps(null)
                        binding.switchProxy.isChecked = true
                        showLoading()
                        ProxyAppsRepository.instance
                            .getAutoProxyPackages()
                            .subscribe({ packages ->
                                adapter.data.forEach {
                                    // Only items in adapter.data, the currently shown and possibly
                                    // filtered list, are matched and added to selectedProxies.
                                    if (packages.contains(it.packageName)) {
                                        it.isEnabled = true
                                        adapter.selectedProxies.add(it.packageName)
                                    }
                                }
                                // Re-sorting moves the newly enabled items, and saving then stores
                                // the new selection.
                                adapter.data.sortWith(EnabledFirstComparator())
                                saveSelectedProxies()
                                hideLoading()
                                adapter.notifyDataSetChanged()
                            }, { hideLoading() })
                        true
                    }
                    ViewIds.actionReset -> {
                        // Reset unselects everything and turns the proxy off, and
                        // saveProxyApps(null) clears the stored list.
                        clearSelection()
                        AppSettings.instance.isProxyEnabled = false
                        AppSettings.instance.saveProxyApps(null)
                        binding.switchProxy.isChecked = false
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Selection depends only on whether the package name is in selectedProxies, not on the item's
     * isEnabled flag.
     */
    private fun isSelected(app: ProxyItem): Boolean {
        return adapter.selectedProxies.contains(app.packageName)
    }

    // persists the packages of all selected apps
    private fun saveSelectedProxies() {
        // Reads the full items list rather than the shown data, so selections hidden by the
        // current search are still saved; the write to AppSettings happens on an io thread.
        Observable
            .from(adapter.items)
            .filter { isSelected(it) }
            .toList()
            .observeOn(Schedulers.io())
            .subscribe { AppSettings.instance.saveProxyApps(it) }
    }

    private fun clearSelection() {
        adapter.selectedProxies.clear()
        adapter.data.forEach {
            it.isEnabled = false
        }
        // This gives name order only; the empty filter that follows rebuilds the shown list from
        // items with both sorts applied.
        adapter.data.sortWith(CollatorComparator())
        adapter.getFilter().filter("")
    }

    inner class ProxyAdapter(context: Context) : AdapterPlus<ProxyItem>(context), Filterable {
        /**
         * items holds every loaded app and data holds what is shown; selectedProxies stores
         * package names, so selecting the same package twice keeps one entry.
         */
        val items = mutableListOf<ProxyItem>()
        val selectedProxies = hashSetOf<String>()
        private val queryFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val mutableList = mutableListOf<ProxyItem>()
                // An empty query or an empty item list lets every item through.
                if (CollectionUtils.isEmpty(items) || TextUtils.isEmpty(constraint)) {
                    mutableList.addAll(items)
                } else {
                    items.forEach {
                        try {
                            // Matching is a case-sensitive substring test on the display name or
                            // the package name, and an item whose check throws is skipped; for
                            // example, the query "map" matches package "com.example.maps" but not
                            // the name "Maps".
                            if (it.name.toString().contains(constraint) || it.packageName.contains(constraint)) {
                                mutableList.add(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Sets each item's enabled flag from the current selection before the two sorts
                // run.
                mutableList.forEach {
                    it.isEnabled = isSelected(it)
                }
                mutableList.sortWith(CollatorComparator())
                mutableList.sortWith(EnabledFirstComparator())
                results.values = mutableList
                results.count = mutableList.size
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The shown data is cleared first, so if the cast fails the list stays empty.
                clear()
                try {
                    val resultList = results.values as List<ProxyItem>
                    setData(resultList, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): BaseViewHolder<ProxyItem> {
            return ProxyViewHolder(inflateView(R.layout.item_proxy_app, parent))
        }

        override fun getFilter(): Filter = queryFilter

        inner class ProxyViewHolder(view: View) : BaseViewHolder<ProxyItem>(view) {
            private val binding: ItemProxyAppBinding = ItemProxyAppBinding.bind(view)

            init {
                view.setOnClickListener {
                    // Toggles the package, rebinds only this row, then stores the whole selection
                    // again.
                    if (isSelected(item)) {
                        selectedProxies.remove(item.packageName)
                    } else {
                        selectedProxies.add(item.packageName)
                    }
                    refreshItem(position)
                    saveSelectedProxies()
                }
            }

            override fun onBind(position: Int, item: ProxyItem) {
                // With the proxy off, every row is disabled and its box is unchecked, whatever the
                // selection.
                itemView.isEnabled = AppSettings.instance.isProxyEnabled
                binding.ivIcon.setImageDrawable(item.icon)
                binding.tvTitle.text = item.name
                binding.tvPackageName.text = item.packageName
                binding.cbIsProxy.isChecked = AppSettings.instance.isProxyEnabled && isSelected(item)
            }
        }
    }

    /**
     * Orders items by name with a collator for the China locale, using ICU on API 24 and later and
     * java.text below that.
     */
    class CollatorComparator : Comparator<ProxyItem?> {
        override fun compare(a: ProxyItem?, b: ProxyItem?): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collator.getInstance(Locale.CHINA).compare(a?.name, b?.name)
            } else {
                java.text.Collator.getInstance(Locale.CHINA).compare(a?.name, b?.name)
            }
        }
    }

    /**
     * Defers to the item's own compareTo; a null first item counts as equal to anything.
     */
    class EnabledFirstComparator : Comparator<ProxyItem?> {
        override fun compare(a: ProxyItem?, b: ProxyItem?): Int {
            return a?.compareTo(b) ?: 0
        }
    }
}
