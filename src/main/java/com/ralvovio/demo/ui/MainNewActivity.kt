/*
 * Hosts three pages in a ViewPager driven by a bottom navigation bar, and keeps one fragment per
 * position in a SparseArray that the pager adapter fills on demand. A navigation click sets the
 * pager item, and each page change flows back to check the matching menu item and tell every page
 * whether it is selected. The layout is inflated lazily on first access to binding. onCreate
 * touches binding after super.onCreate, then loads data and registers with the RxBus until
 * onDestroy.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.demo.ActivityMainNewBinding
import com.ralvovio.demo.ChannelHolder
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.demo.StringUtils
import com.ralvovio.demo.ViewIds

class MainNewActivity : MainBaseActivity() {

    /**
     * Position-keyed cache that only the adapter's getItem writes, so getCurrentFragment returns
     * null for a page that has not been created yet.
     */
    private val fragments = SparseArray<ParentFragment>()
    private val binding: ActivityMainNewBinding by lazy {
        ActivityMainNewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            // data-binding layouts also get the activity as lifecycle owner
            if (it is ViewDataBinding) {
                it.lifecycleOwner = this
            }
        }
    }

    override fun getCurrentFragment(): ParentFragment? {
        return fragments.get(binding.viewPager.currentItem)
    }

    private fun selectPage(page: Int) {
        binding.viewPager.currentItem = page
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // With three pages, a limit of 3 keeps the fragment of every page alive once it has been
        // created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.actionConnect -> selectPage(0)
                ViewIds.actionDiscover -> {
                    // On the v2b channel the discover page is reached only through withUser, and
                    // other channels switch to it directly.
                    if (StringUtils.isEqual(ChannelHolder.instance.channel, "v2b")) {
                        withUser { selectPage(1) }
                    } else {
                        selectPage(1)
                    }
                }
                ViewIds.actionAbout -> selectPage(2)
                else -> return@setOnNavigationItemSelectedListener false
            }
            // Returning true marks the item selected, while unknown ids return false above so the
            // bar keeps its current selection.
            true
        }
    }

    private val pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // Returning null means the adapter adds nothing to the pager's saved state.
        override fun saveState(): Parcelable? {
            return null
        }

        override fun getCount() = 3

        override fun getItem(position: Int): Fragment {
            // A missing or detached entry is replaced by a new instance, and any position outside
            // 0..2 falls back to the connect page.
            if (fragments[position] == null || fragments[position].isDetached) {
                fragments.put(
                    position,
                    when (position) {
                        0 -> MainConnectFragment3.newInstance()
                        1 -> MainStorePageFragment.newInstance()
                        2 -> MainMineFragment.newInstance()
                        else -> MainConnectFragment3.newInstance()
                    }
                )
            }

            return fragments[position]
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Relies on the menu items being in the same order as the pages.
            binding.bottomNavigation.menu.getItem(position).isChecked = true

            // For example, selecting position 1 checks menu item 1, calls onSelected on page 1 and
            // calls onUnselected on pages 0 and 2. Because getItem is used, each page comes from
            // the cache or is created on the spot.
            for (i in 0 until pagerAdapter.count) {
                val fragment = pagerAdapter.getItem(i) as ParentFragment
                if (i == position) {
                    fragment.onSelected()
                } else {
                    fragment.onUnselected()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property inflates the layout and sets it as the content view before
        // initData runs.
        binding
        initData()
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    /**
     * These overrides only delegate to the base, and they carry the bus tags so that registering
     * this activity subscribes them on the main thread.
     */
    @Subscribe(tags = [Tag("sign_in_request")], thread = EventThread.MAIN_THREAD)
    override fun onSignRequest(request: String) {
        super.onSignRequest(request)
    }

    @Subscribe(tags = [Tag("sign_in_status_changed")], thread = EventThread.MAIN_THREAD)
    override fun onSignStatusChanged(status: SignStatusEvent) {
        super.onSignStatusChanged(status)
    }

    companion object
}
