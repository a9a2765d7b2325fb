/*
 * Shows invite data in one list. A header row holds the rebate rate, the rebate sum and a nested
 * list of invite codes, and one row follows for each backList item. Each successful view-model
 * result is kept in invite, then the adapter is cleared, refilled and refreshed. The header rows
 * read invite directly and ignore their bound item. Data is fetched when the view is created and
 * again on each resume once the view model exists. Buttons in each code row copy either the code
 * or a register link to the clipboard.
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
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.common.widget.recyclerview.adapter.HeaderAdapter
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.ClipboardUtils
import com.ralvovio.demo.CollectionUtils
import com.ralvovio.demo.FragmentBindingDelegates
import com.ralvovio.demo.InviteBackItemBinding
import com.ralvovio.demo.InviteBinding
import com.ralvovio.demo.InviteCodeItemBinding
import com.ralvovio.demo.InviteHeaderBinding
import com.ralvovio.demo.ItemClickBinder
import com.ralvovio.demo.R
import com.ralvovio.demo.RemoteConfigManager
import com.ralvovio.presentation.bean.Invite
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.InviteViewModel

class InviteFragment : ParentFragment(R.layout.fragment_invite) {

    private val binding by FragmentBindingDelegates.viewBinding(this, InviteBinding::bind)

    /**
     * This is assigned in onViewCreated, so any code that runs earlier must check isInitialized,
     * as onResume does.
     */
    lateinit var inviteViewModel: InviteViewModel

    private var adapter: InviteAdapter? = null

    /**
     * Outside code can read this but only the success observer writes it. The header holder reads
     * it on every bind.
     */
    var invite: Invite? = null
        private set

    override fun onResume() {
        super.onResume()
        // The guard prevents an uninitialized-property exception if the fragment resumes before
        // onViewCreated has set the view model.
        if (this::inviteViewModel.isInitialized) inviteViewModel.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = InviteAdapter(requireContext())
        binding.recyclerView.adapter = adapter


        inviteViewModel = ViewModelProviders.of(this).get(InviteViewModel::class.java)
        inviteViewModel.setView(this)
        // Success replaces the whole list with the new backList. Failure leaves the current rows
        // and invite unchanged.
        inviteViewModel.observerData(this) {
            if (it is Resource.Success<*>) {
                // If the success data is null, invite becomes null and the header falls back to
                // its "0" values.
                this.invite = it.data as Invite?
                adapter?.clear()
                adapter?.setData(invite?.backList)
                adapter?.refresh()
            } else if (it is Resource.Failure) {

            }
        }
        inviteViewModel.get()
    }


    /**
     * This is an inner class, so its holders can read the fragment's invite and inviteViewModel
     * directly.
     */
    inner class InviteAdapter(context: Context) : HeaderAdapter<Invite.Item>(context) {

        override fun hasHeader() = true

        override fun onCreateHeaderHolder(group: ViewGroup?, inflater: LayoutInflater?): BaseViewHolder<Invite.Item> {
            // Header rows use header_invite. All other positions use item_invite_back.
            return HeaderViewHolder(inflateView(R.layout.header_invite, group))
        }

        override fun onCreateItemHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?): BaseViewHolder<Invite.Item> {
            return BackItemViewHolder(inflateView(R.layout.item_invite_back, group))
        }

        inner class HeaderViewHolder(view: View) : BaseViewHolder<Invite.Item>(view) {

            private val binding = InviteHeaderBinding.bind(view)

            /**
             * Each header holder creates this nested code adapter once and refills it on every
             * bind.
             */
            private var codeAdapter = CodeAdapter(getContext())

            init {
                binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
                binding.recyclerView.adapter = codeAdapter
            }

            @SuppressLint("SetTextI18n")
            override fun onBind(position: Int, item: Invite.Item?) {
                // For example, a backRate of 12.5 shows "12.5%", and a null invite or rate shows
                // "0%".
                binding.backRateText.text = "${invite?.backRate ?: "0"}%"
                binding.backSumText.text = invite?.backSum ?: "0"
                codeAdapter.clear()
                codeAdapter.setData(invite?.code, false)
                // The lambda passed here asks the view model for the invite data again.
                ItemClickBinder.bind(itemView, invite) { inviteViewModel.get() }
            }

            inner class CodeAdapter(context: Context) : AdapterPlus<String>(context) {

                override fun onCreateViewHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?): BaseViewHolder<String> {
                    return CodeViewHolder(inflateView(R.layout.item_invite_code, group))
                }

                inner class CodeViewHolder(view: View) : BaseViewHolder<String>(view) {

                    private val binding = InviteCodeItemBinding.bind(view)

                    init {
                        binding.copyCodeView.setOnClickListener { onCopyCodeClick(it) }
                        binding.copyLinkView.setOnClickListener { onCopyLinkClick(it) }
                    }

                    private fun onCopyCodeClick(view: View) {
                        // getItem() is the code string bound to this row.
                        ClipboardUtils.copy(getContext(), getItem())
                        showToastRes(R.string.copy_success)
                    }

                    private fun onCopyLinkClick(view: View) {
                        // Appends the path to the host, dropping a trailing slash of the host
                        val urlJoiner = { left: String, right: String ->
                            "${left.let { if (it.endsWith("/")) it.subSequence(0, it.length - 1) else it }}$right"
                        }
                        // Target 1 links to the hash-routed register page
                        val text = when (RemoteConfigManager.instance.target) {
                            1 -> {
                                urlJoiner(
                                    RemoteConfigManager.instance.run { CollectionUtils.join(hostSource, invite?.host, hostBase) },
                                    "/#/register?code=${getItem()}"
                                )
                            }

                            else -> {
                                // Any target other than 1 uses the plain /auth/register path.
                                urlJoiner(
                                    RemoteConfigManager.instance.run { CollectionUtils.join(hostSource, invite?.host, hostBase) },
                                    "/auth/register?code=${getItem()}"
                                )
                            }
                        }
                        // The full link, with the row's code as the query value, is what gets
                        // copied.
                        ClipboardUtils.copy(getContext(), text)
                        showToastRes(R.string.copy_success)
                    }

                    override fun onBind(position: Int, code: String?) {
                        binding.codeText.text = code
                    }

                }
            }

        }

        internal inner class BackItemViewHolder(view: View) : BaseViewHolder<Invite.Item>(view) {

            private val binding = InviteBackItemBinding.bind(view)

            override fun onBind(position: Int, item: Invite.Item?) {
                // Null fields are passed straight to setText, so the TextView shows empty text.
                binding.idText.text = item?.id
                binding.backText.text = item?.back
                binding.timeText.text = item?.time
            }
        }
    }

    companion object
}
