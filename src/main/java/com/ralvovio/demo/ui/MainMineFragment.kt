/*
 * Fills the account page from the session's current user: for a VIP user it shows profile text,
 * avatar, three balance figures and a usage bar, and otherwise it blanks only the name and email.
 * The fragment registers with the RxBus from create until destroy, so its two annotated handlers
 * receive sign-in and user-info events on the main thread.
 */
package com.ralvovio.demo.ui

import android.os.Bundle

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.FragmentMainMineBinding
import com.ralvovio.demo.ImageLoader
import com.ralvovio.demo.MathUtils
import com.ralvovio.demo.R
import com.ralvovio.demo.SessionHolder
import com.ralvovio.demo.SignStatusEvent
import com.ralvovio.demo.viewBinding

class MainMineFragment : MainBaseMineFragment() {

    private val binding by viewBinding(FragmentMainMineBinding::bind)

    /**
     * Runs the base refresh first, then reads SessionHolder.currentUser() again for every field.
     * The non-VIP branch leaves the VIP level, phone, avatar, balances and status text showing
     * whatever they last held.
     */
    override fun refreshUserInfo() {
        super.refreshUserInfo()

        if (SessionHolder.currentUser().isVip()) {
            binding.textVip.text = getString(R.string.user_vip_level_format, SessionHolder.currentUser().getVipLevel().toString())
            binding.textName.text = SessionHolder.currentUser().nickname
            binding.textEmail.text = "Email: ${SessionHolder.currentUser().email}"
            binding.text02.text = SessionHolder.currentUser().phone
            ImageLoader.load(context, binding.image, SessionHolder.currentUser().avatarUrl)

            SessionHolder.currentUser().balances.let { balances ->
                binding.textTrafficTotal.text = ClipboardUtils.format(balances[0])
                binding.textTrafficUsed.text = ClipboardUtils.format(balances[1])
                binding.textTrafficToday.text = ClipboardUtils.format(balances[2])
                binding.textTrafficProgress.text = "${ClipboardUtils.format(balances[1])} / ${ClipboardUtils.format(balances[0])}"
                // Used times 100 over total gives a percentage, and the divisor is at least 1, so
                // a zero total gives 0 instead of a division error. For example, used 250 and
                // total 1000 give 25 before MathUtils.limit is applied with 3.
                binding.progressTraffic.progress = MathUtils.limit((balances[1] * 100 / MathUtils.max(balances[0], 1)).toInt(), 3)
            }

            binding.textVipExpireDate.text = SessionHolder.currentUser().statusText
        } else {
            binding.textName.text = ""
            binding.textEmail.text = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the bus stops reaching this instance once it
        // is destroyed.
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    /**
     * These overrides only delegate to the base, and they exist to carry the tag and main-thread
     * annotations.
     */
    @Subscribe(tags = [Tag("sign_in_status_changed")], thread = EventThread.MAIN_THREAD)
    override fun onSignStatusChanged(status: SignStatusEvent) {
        super.onSignStatusChanged(status)
    }

    @Subscribe(tags = [Tag("user_info_updated")], thread = EventThread.MAIN_THREAD)
    override fun onUserInfoUpdated(info: String) {
        super.onUserInfoUpdated(info)
    }

    companion object {
        fun newInstance(): MainMineFragment {
            return MainMineFragment()
        }
    }
}
