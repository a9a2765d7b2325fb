/*
 * Shows orders in a list widget that switches between loading, empty, error and content states.
 * onViewReady sets up the list with refresh and error-retry callbacks and no load-more, subscribes
 * handleListResult to OrderListViewModel and starts the first load. Every load calls list() on the
 * view model, whether it is the first load, a pull-to-refresh or a retry. Each result replaces the
 * whole adapter content.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.ActivityOrdersBinding
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.Logger
import com.ralvovio.demo.OrderItemBinding
import com.ralvovio.demo.R
import com.ralvovio.demo.RefreshMode
import com.ralvovio.demo.SpacingDecoration
import com.ralvovio.presentation.bean.Order
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.order.OrderListViewModel

class OrderListActivity : ParentActivity() {
    private var adapter: OrderListAdapter? = null

    private lateinit var listViewModel: OrderListViewModel

    private val binding: ActivityOrdersBinding by lazy {
        ActivityOrdersBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        // With load-more off, the shown list only changes through a full load or refresh.
        binding.recyclerView.setLoadMoreEnabled(false)
        binding.recyclerView.setOnRefreshListener(this::onRefresh)
        binding.recyclerView.setOnErrorListener(this::onErrorRetry)
        val decorationSize = getContext().resources.getDimensionPixelOffset(R.dimen.sizeMarginSmall)
        binding.recyclerView.recycler.addItemDecoration(
            SpacingDecoration(
                0,
                SpacingDecoration.Orientation.Vertical,
                decorationSize,
                decorationSize
            )
        )
        adapter = OrderListAdapter(getContext())
        binding.recyclerView.setAdapter(adapter)

        listViewModel = ViewModelProviders.of(this).get(OrderListViewModel::class.java)
            .also { it.observerData(this) { handleListResult(it) } }

        loadList()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Touching the binding inflates the layout and sets it as content view
        binding
        onContentViewSet()
    }

    private fun handleListResult(resource: Resource<List<Order>>) {
        when (resource) {
            is Resource.Success<List<Order>> -> {
                // The adapter is cleared before the empty check, so stale rows never remain behind
                // the empty state.
                adapter?.clear()
                val list = resource.data
                // A null list fails this check and falls through to setData(null) and the content
                // state; only a non-null empty list shows the empty view.
                if (list?.isEmpty() == true) {
                    binding.recyclerView.showEmpty()
                    return
                }
                adapter?.setData(list, false)
                binding.recyclerView.showContent()
            }
            is Resource.Failure -> {
                // The error view's retry action reaches onErrorRetry, which reloads in Get mode.
                binding.recyclerView.showError()
            }
            else -> {
                Logger.warn("when - else empty")
            }
        }
    }

    private fun loadList() {
        // Get mode is used for the first load and for retries; onRefresh uses Refresh mode for the
        // same request.
        binding.recyclerView.startLoading(RefreshMode.Get)
        listViewModel.list()
    }

    private fun onRefresh() {
        binding.recyclerView.startLoading(RefreshMode.Refresh)
        listViewModel.list()
    }

    private fun onErrorRetry() {
        loadList()
    }

    /**
     * Each row inflates R.layout.item_order and binds an Order through OrderViewHolder.
     */
    inner class OrderListAdapter(context: Context) : AdapterPlus<Order>(context) {

        override fun onCreateViewHolder(
            parent: ViewGroup?,
            viewType: Int,
            inflater: LayoutInflater?
        ): BaseViewHolder<Order> {
            return OrderViewHolder(inflateView(R.layout.item_order, parent))
        }

        inner class OrderViewHolder(itemView: View) : BaseViewHolder<Order>(itemView) {

            /**
             * The binding is made once per view holder, so recycled rows reuse it.
             */
            private val binding: OrderItemBinding = OrderItemBinding.bind(itemView)

            override fun onBind(position: Int, data: Order?) {
                binding.planName.text = data?.plan?.name
                // Missing order fields fall back to "0.00" for the price and 0L for the creation
                // time before formatting.
                binding.price.text = ClipboardUtils.formatAmount(data?.price ?: "0.00")
                binding.createTime.text = ClipboardUtils.formatDate(data?.createTime?.time ?: 0L)
            }
        }
    }
}
