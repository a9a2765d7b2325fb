/*
 * Covers the notice features: the notification screen's list requests, its empty state and
 * pull-to-refresh, and NoticeViewModel loading the latest notice from the panel server.
 */
package com.ralvovio.demo

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvovio.demo.ui.NotificationActivity
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.NoticeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import rx.plugins.RxJavaHooks

class NoticesJobTest : PanelTestBase() {
    @Test
    fun noticesScreenRequestsShowsNoRowsAndRefreshReloads() {
        signIn()
        var loads = 0
        // counts the notice-list requests the screen subscribes (notices() is an empty stream)
        RxJavaHooks.setOnObservableStart { _, s ->
            if (Thread.currentThread().stackTrace.any { it.className.endsWith("NoticesViewModel") && it.methodName == "get" }) loads++
            s
        }
        try {
            val rv = launch(NotificationActivity::class.java).get().findViewById<PlusDefaultRecyclerView>(R.id.rv)
            assertTrue(idleUntil { loads == 1 })
            assertEquals(0, rv.adapter!!.itemCount)
            assertEquals(View.VISIBLE, rv.recycler.visibility)
            assertEquals(View.GONE, rv.errorView.visibility)
            // Invokes the private refresh listener the swipe layout holds, the same call a pull
            // gesture triggers.
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(rv.swipe, "mListener").onRefresh()
            assertTrue(idleUntil { loads == 2 })
            assertEquals(0, rv.adapter!!.itemCount)
        } finally {
            // RxJavaHooks is global, so the hook is cleared even when an assert fails, keeping
            // later tests from being counted.
            RxJavaHooks.setOnObservableStart(null)
        }
    }

    @Test
    fun noticeIsTheStandInsLatest() {
        loadConfig()
        val n = server.addNotice("Maintenance", "Tonight at 22:00")
        val vm = NoticeViewModel(app)
        val got = observe(vm)
        vm.get()
        // The value arrives asynchronously, so the looper is idled until the observer has seen
        // one.
        assertTrue(idleUntil { got() != null })
        val notice = (got() as Resource.Success).data!!
        assertEquals(n.getString("id"), notice.id)
        assertEquals("Tonight at 22:00", notice.content)
        assertEquals(n.getString("date"), notice.time)
    }
}
