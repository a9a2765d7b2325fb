/*
 * Shows the list of purchasable plans in a refreshable list and opens the order screen for a
 * chosen plan. After onCreateView inflates the layout, onViewCreated sets up the list, adapter,
 * spacing and view model observer, then starts the first load. The load, reload and onErrorRetry
 * methods each set a refresh mode and then call planListViewModel.list(). Results arrive in
 * observe, which switches the list between empty, content and error states. A sign-in event from
 * RxBus asks for the plans again, and each plan row fills its own nested list from a
 * semicolon-separated field.
 */
package com.ralvovio.demo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.ActivityLauncher
import com.ralvovio.demo.AppConfig
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.FragmentMainStoreV2bBinding
import com.ralvovio.demo.ItemStorePlanBinding
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.RefreshMode
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.demo.SpacingDecoration
import com.ralvovio.demo.UserStore
import com.ralvovio.demo.viewBinding
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PlanListViewModel

class MainStorePageFragment : ParentFragment() {

    companion object {
        /**
         * Arguments are always an empty Bundle, since the page needs no parameters.
         */
        fun newInstance() = MainStorePageFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    private val binding by viewBinding(FragmentMainStoreV2bBinding::bind)
    private lateinit var planListViewModel: PlanListViewModel
    private lateinit var adapter: ItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment life, not the view's life, and is paired with the
        // unregister in onDestroy. Events can therefore arrive while no view exists.
        RxBus.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_main_store_v2b, container, false)

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    @Subscribe(
        tags = [Tag("sign_in_status_changed")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Uses planListViewModel, which is only assigned in onViewCreated; an event delivered before
     * that is skipped, as onViewCreated lists the plans itself.
     */
    fun onSignStatusChanged(status: SignStatusEvent) {
        // Only the User status triggers a reload; every other status is ignored.
        if (status == SignStatusEvent.User && ::planListViewModel.isInitialized) {
            planListViewModel.list()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManagerWrapper(context)
        // Load-more is turned off because a single list() call returns the whole plan list.
        binding.rv.setLoadMoreEnabled(false)
        adapter = ItemAdapter(requireContext())
        binding.rv.adapter = adapter
        binding.rv.setOnRefreshListener { reload() }
        binding.rv.setOnErrorListener(::onErrorRetry)
        // If the fragment has no context, this block is skipped and no spacing decoration is
        // added.
        context?.resources?.apply {
            val size = getDimensionPixelOffset(R.dimen.sizeMargin)
            // Without the status bar style the top spacing also covers the status bar
            val topSpacing =
                if (AppConfig.STYLE == AppConfig.STYLE_NO_STATUS_BAR) size
                else size + requireContext().resources.getDimensionPixelOffset(R.dimen.sizeMarginStatusBar)
            // Example: with sizeMargin at 16px and sizeMarginStatusBar at 24px, the first item
            // gets 40px above it unless STYLE_NO_STATUS_BAR is set.
            binding.rv.recycler.addItemDecoration(SpacingDecoration(size, topSpacing, size))
        }
        // The view model is scoped to this fragment, so the same instance and its data survive a
        // view recreation.
        planListViewModel = ViewModelProviders.of(this)[PlanListViewModel::class.java]
        planListViewModel.observerData(this, ::observe)
        load()
    }

    private fun onErrorRetry() {
        // onErrorRetry, load and reload differ only in refresh mode: Get for the first load and
        // for retry after an error, and Refresh for pull-to-refresh.
        binding.rv.setRefreshMode(RefreshMode.Get)
        planListViewModel.list()
    }

    private fun reload() {
        binding.rv.setRefreshMode(RefreshMode.Refresh)
        planListViewModel.list()
    }

    private fun observe(resource: Resource<*>) {
        if (resource is Resource.Success) {
            val items = resource.data as List<Plan>?
            if (null == items || items.isEmpty()) {
                binding.rv.showEmpty()
                return
            }
            binding.rv.showContent()
            // Clearing first makes setData replace the rows instead of adding to them.
            adapter.clear()
            adapter.setData(items, false)
        } else if (resource is Resource.Failure) {
            binding.rv.showError()
        } else {
            // Any other resource state, such as a pending one, is only logged and leaves the list
            // as it is.
            Logger.log("when - else empty")
        }
    }

    private fun load() {
        binding.rv.setRefreshMode(RefreshMode.Get)
        planListViewModel.list()
    }

    /**
     * The adapter is nested rather than inner, so neither it nor its holders keep a reference to
     * the fragment.
     */
    class ItemAdapter(context: Context) : AdapterPlus<Plan>(context) {
        override fun onCreateViewHolder(
            group: ViewGroup?,
            viewType: Int,
            inflater: LayoutInflater?
        ): BaseViewHolder<Plan> = PlanViewHolder(inflateView(R.layout.item_store_plan, group))

        class PlanViewHolder(view: View) :
            BaseViewHolder<Plan>(view) {
            private val binding: ItemStorePlanBinding = ItemStorePlanBinding.bind(view)
            // Each holder owns one ContentAdapter and reuses it on every bind.
            private val contentAdapter = ContentAdapter(context)

            // The role is read once, when the holder is created, so a later role change only shows
            // in holders created after it.
            init {
                binding.btnOrder.setOnClickListener(::onPlanClick)
                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = contentAdapter
                val spacing = SpacingDecoration(context.resources.getDimensionPixelSize(R.dimen.size_5))
                binding.rvContent.addItemDecoration(spacing)
                // The group is hidden only for role 5
                binding.group.visibility =
                    if (UserStore.getRole() == 5) View.GONE else View.VISIBLE
            }

            // Launches OrderActivity with the plan currently bound to this holder under the key
            // "data".
            private fun onPlanClick(view: View) = ActivityLauncher.start(
                context, OrderActivity::class.java,
                "data" to item,
            )

            @SuppressLint("SetTextI18n")
            override fun onBind(position: Int, item: Plan) {
                binding.tvPlanName.text = item.name
                // Example: a price of 30 becomes the currency sign, then "30 (", then the
                // formatted bandwidth and level expiry text, then ")".
                binding.tvPrice.text = buildString {
                    append('\uffe5').append(item.price)
                    append(" (").append(
                        context.getString(
                            R.string.shop_plan_include_format,
                            item.content?.bandwidth, item.content?.levelExpire
                        )
                    ).append(')')
                }
                binding.tvLevel.text = buildString { append("Lv.").append(item.content?.level) }
                binding.tvPort.text = item.content?.connector
                binding.tvSpeedUp.text = buildString { append(item.content?.speedLimited).append("Mbps") }

                // A missing content or field falls back to "0" in this text and in the two texts
                // below.
                binding.tvDateExpire.text = context.getString(
                    R.string.shop_plan_config_account_valid_format,
                    item.content?.levelExpire ?: "0"
                )

                binding.tvFlowReset.text = context.getString(
                    R.string.shop_plan_config_account_valid_format,
                    item.content?.reset ?: "0"
                )

                binding.tvFlowQuota.text = context.getString(
                    R.string.shop_plan_include_format,
                    item.content?.resetValue ?: "0", item.content?.resetExpire ?: "0"
                )
                contentAdapter.clear()
                // Example: a contentExtra of "a;b" gives the rows "a" and "b", while a null
                // content or contentExtra passes null.
                contentAdapter.setData(
                    item.content?.contentExtra?.split(";"),
                    false,
                )
            }
        }
    }
}
