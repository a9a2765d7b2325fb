/*
 * Runs the account page. onViewCreated wires each button to a screen or action and creates three
 * view models, whose successful results repaint the page, show a check-in toast or share a link.
 * refreshUserInfo paints the sign-in state and the balance from SessionHolder. loadUserInfo asks
 * the info view model to reload only for a signed-in user, and that request's success calls
 * refreshUserInfo again. The host callbacks repeat these steps only while a view exists, because
 * they use requireView or the view models created in onViewCreated.
 */
package com.ralvovio.demo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.R
import com.ralvovio.demo.SessionHolder
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.ShareUrlViewModel
import com.ralvovio.presentation.vm.user.UserCheckInViewModel
import com.ralvovio.presentation.vm.user.UserInfoViewModel

/** The mine page's base: loads the user's info, and the page's buttons. */
open class MainBaseMineFragment : ParentFragment(R.layout.fragment_main_mine) {
    private lateinit var userInfoViewModel: UserInfoViewModel
    private lateinit var checkInViewModel: UserCheckInViewModel
    private lateinit var shareUrlViewModel: ShareUrlViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // click looks each id up under the page root. Every id below must exist in
        // fragment_main_mine, or findViewById gives null and setOnClickListener throws.
        val click = { id: Int, action: () -> Unit -> view.findViewById<View>(id).setOnClickListener { action() } }
        // open starts the given activity class with no extras. Both feedback buttons lead to the
        // same screen.
        val open = { id: Int, screen: Class<*> -> click(id) { startActivity(Intent(requireContext(), screen)) } }
        open(R.id.btnOrder, OrderListActivity::class.java)
        open(R.id.layoutInvite, InviteActivity::class.java)
        open(R.id.btnEmail, FeedbackActivity::class.java)
        open(R.id.btnTelegram, FeedbackActivity::class.java)
        open(R.id.btnNotification, NotificationActivity::class.java)
        open(R.id.btnProxyApps, ProxyAppActivity::class.java)
        open(R.id.btnStore, StoreActivity::class.java)
        // The cast needs the host activity to be a ParentActivity, which supplies the login
        // intent.
        click(R.id.btnSign) { startActivity((requireActivity() as ParentActivity).getLoginIntent()) }
        // These lambdas read the lateinit view models only at click time, after the assignments
        // below. That is why wiring the clicks before the models exist works. Check-in and share
        // only start their requests; the observers registered below handle the results.
        click(R.id.btnCheckin) { checkInViewModel.checkin() }
        click(R.id.btnShare) { shareUrlViewModel.get() }
        click(R.id.btnSignOut) { signOut() }

        val models = ViewModelProviders.of(this)
        userInfoViewModel = models.get(UserInfoViewModel::class.java)
        userInfoViewModel.observerData(viewLifecycleOwner) { if (it is Resource.Success) refreshUserInfo() }
        checkInViewModel = models.get(UserCheckInViewModel::class.java)
        checkInViewModel.setView(this)
        checkInViewModel.observerData(viewLifecycleOwner) {
            // Uses the answer's msg, falling back to the local success text when msg is null.
            if (it is Resource.Success) showToast(it.data?.msg ?: getString(R.string.mine_checkin_success))
        }
        shareUrlViewModel = models.get(ShareUrlViewModel::class.java)
        shareUrlViewModel.setView(this)
        shareUrlViewModel.observerData(viewLifecycleOwner) { if (it is Resource.Success) share(it.data) }
        // Paints from the session at once, so the page shows the stored state before the network
        // answers, then reloads.
        refreshUserInfo()
        loadUserInfo()
    }

    private fun loadUserInfo() {
        // A guest sends no request, so the page keeps what refreshUserInfo last drew.
        if (SessionHolder.getSession().isLoggedIn()) userInfoViewModel.info(false)
    }

    private fun share(url: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, getString(R.string.mine_share_title)))
    }

    private fun signOut() {
        // Clears the session before posting, so receivers of the event already find no logged-in
        // session.
        SessionHolder.getSession().logout()
        RxBus.get().post("sign_in_status_changed", SignStatusEvent.Guest)
    }

    /** Shows sign-in or sign-out by the session; subclasses fill in the user's fields. */
    open fun refreshUserInfo() {
        val signedIn = SessionHolder.getSession().isLoggedIn()
        requireView().findViewById<View>(R.id.btnSign).visibility = if (signedIn) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.btnSignOut).visibility = if (signedIn) View.VISIBLE else View.GONE
        // With no stored balance the text is set to null, which shows as empty.
        requireView().findViewById<TextView>(R.id.textMoney).text = SessionHolder.balance?.let(ClipboardUtils::formatAmount)
    }

    override fun onSelected() {
        // This is guarded because the page can be selected when it has no view, and the view
        // models are created only in onViewCreated.
        if (view != null) loadUserInfo()
    }

    open fun onSignStatusChanged(status: SignStatusEvent) {
        if (view == null) return
        refreshUserInfo()
        loadUserInfo()
    }

    open fun onUserInfoUpdated(info: String) {
        // The info argument is not read; the page repaints from the session.
        if (view != null) refreshUserInfo()
    }
}
