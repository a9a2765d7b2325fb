/*
 * Shows the user's notifications in a refreshable list. The bindingLazy property inflates the
 * layout and sets it as the content view on first access. onCreate forces that access before
 * initView. onViewReady then configures the list, connects the view model observer and requests
 * the notices. observe either fills the adapter or shows the error state.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.ActivityNotificationBinding
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.ItemNotificationBinding
import com.ralvovio.demo.Logger
import com.ralvovio.demo.R
import com.ralvovio.demo.SpacingDecoration
import com.ralvovio.demo.StringUtils
import com.ralvovio.presentation.bean.Notification
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.NoticesViewModel

class NotificationActivity : ParentActivity() {
    private lateinit var noticesViewModel: NoticesViewModel
    /**
     * The first access inflates the layout and calls setContentView. Later accesses return the
     * same binding, so the content view is set only once.
     */
    private val bindingLazy = lazy {
        ActivityNotificationBinding.inflate(layoutInflater)
            .also {
                setContentView(it.root)
                // The lifecycle owner is set only when the generated binding is a data binding.
                if (it is ViewDataBinding) it.lifecycleOwner = this
            }
    }
    private var adapter: NotificationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the inflation so the content view exists before initView runs.
        bindingLazy.value
        initView()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        bindingLazy.value.rv.layoutManager = LinearLayoutManagerWrapper(this)
        bindingLazy.value.rv.setLoadMoreEnabled(false)
        bindingLazy.value.rv.setOnRefreshListener { refreshNotices() }
        adapter = NotificationAdapter(this)
        bindingLazy.value.rv.adapter = adapter
        val size = context.resources.getDimensionPixelOffset(R.dimen.sizeMarginSmall2)
        bindingLazy.value.rv.recycler.addItemDecoration(
            SpacingDecoration(
                size,
                size,
                size
            )
        )
        // A zero add duration makes refreshed items appear at once instead of fading in.
        bindingLazy.value.rv.recycler.itemAnimator?.apply { addDuration = 0L }
        noticesViewModel = ViewModelProviders.of(this)[NoticesViewModel::class.java]
        noticesViewModel.observerData(this) { observe(it) }
        refreshNotices()
    }

    private fun refreshNotices() {
        noticesViewModel.get()
    }

    private fun observe(resource: Resource<*>) {
        if (resource is Resource.Success) {
            // The adapter is cleared before setData, so rows are replaced. Unlike the store page,
            // this runs for null or empty data too, and the content state is still shown.
            adapter?.clear()
            adapter?.setData(resource.data as List<Notification>?)
            bindingLazy.value.rv.showContent()
        } else if (resource is Resource.Failure) {
            bindingLazy.value.rv.showError()
        } else {
            Logger.log("when - else empty")
        }
    }

    /**
     * As an inner class, the adapter and its holders keep a reference to the activity.
     */
    inner class NotificationAdapter(context: Context) : AdapterPlus<Notification>(context) {
        override fun onCreateViewHolder(
            group: ViewGroup?,
            viewType: Int,
            inflater: LayoutInflater?
        ): BaseViewHolder<Notification> = NotificationViewHolder(inflateView(R.layout.item_notification, group))

        inner class NotificationViewHolder(view: View) :
            BaseViewHolder<Notification>(view) {
            private val binding = ItemNotificationBinding.bind(view)

            // The item is nullable; a null item sets the title and time to null, and passes null
            // content to getFormatDesc.
            override fun onBind(position: Int, item: Notification?) {
                binding.tvTitle.text = item?.title
                binding.tvContent.text = StringUtils.getFormatDesc(item?.content)
                binding.tvTime.text = item?.time
            }
        }

    }
}
