/*
 * Checks the invite screen after a referred account buys a plan: the payback rate, sum and rows,
 * the invite code list, and what its copy buttons put on the clipboard. The code list is a nested
 * RecyclerView inside the first row. A second purchase, made with the server's page size at 1,
 * shows the sum still counting both paybacks.
 */
package com.ralvovio.demo

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.demo.ui.InviteActivity
import com.ralvovio.presentation.bean.PurchaseEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InviteJobTest : PanelTestBase() {
    /**
     * Fails on a null view holder if the row is not laid out yet, hence the waits before reading.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun RecyclerView.text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    @Test
    fun inviteShowsPaybacksAndCopiesCodeAndLink() {
        val demo = server.account("demo@example.com")
        // ref_by ties the friend to the demo account, so the friend's purchase yields a payback
        // for demo.
        server.addAccount("friend@example.com", "password1", 100.0).put("ref_by", demo.getString("id"))
        /** The friend buys a plan, then the demo account opens its invite screen. */
        fun friendBuysAndInviteOpens(): RecyclerView {
            signIn("friend@example.com")
            ApiRepository.purchase(PurchaseEditor().apply { planId = ApiRepository.plans().toBlocking().first()[0].id })
                .toBlocking().first()
            signIn()
            return launch(InviteActivity::class.java).get()
                .supportFragmentManager.findFragmentById(R.id.fragmentInvite)!!.view as RecyclerView
        }
        val rv = friendBuysAndInviteOpens()
        // Two items: a first row with rate, sum and codes, then one payback row.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null })
        assertEquals("20%", rv.text(0, R.id.backRateText))
        assertEquals("2.00", rv.text(0, R.id.backSumText))
        assertEquals("2.00", rv.text(1, R.id.backText))
        assertTrue(rv.text(1, R.id.idText).isNotEmpty())
        val codes = rv.row(0).findViewById<RecyclerView>(R.id.recyclerView)
        val code = demo.getString("inviteCode")
        assertEquals(code, codes.text(0, R.id.codeText))
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun copy(id: Int): String {
            codes.row(0).findViewById<TextView>(id).performClick()
            assertEquals(app.getString(R.string.copy_success), toast())
            return clip.primaryClip!!.getItemAt(0).text.toString()
        }
        assertEquals(code, copy(R.id.copyCodeView))
        assertEquals(server.url() + "/auth/register?code=$code", copy(R.id.copyLinkView))
        // target 1 switches the link to the /#/register form once the config is reloaded; the
        // default gives /auth/register.
        server.config.put("target", 1)
        loadConfig()
        assertEquals(server.url() + "/#/register?code=$code", copy(R.id.copyLinkView))
        // More paybacks than the page holds: the rows past it stay blank
        server.pageSize(1)
        val more = friendBuysAndInviteOpens()
        assertTrue(idleUntil { more.adapter!!.itemCount == 3 && more.findViewHolderForAdapterPosition(0) != null })
        // 4.00 is the two 2.00 paybacks together.
        assertEquals("4.00", more.text(0, R.id.backSumText))
    }
}
