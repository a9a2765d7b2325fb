/*
 * Runs ticket creation, listing, detail, replies and closing, along with balance and share URL,
 * through the view models alone, with no screens. result() observes a view model, runs the call
 * and waits until a resource is posted. data() casts the resource to Success and unwraps it, so a
 * Failure or null data throws instead of returning.
 */
package com.ralvovio.demo

import com.ralvovio.presentation.bean.Reply
import com.ralvovio.presentation.bean.Ticket
import com.ralvovio.presentation.bean.TicketEditor
import com.ralvovio.presentation.vm.BaseViewModel
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.user.ShareUrlViewModel
import com.ralvovio.presentation.vm.user.TicketCloseViewModel
import com.ralvovio.presentation.vm.user.TicketCreateViewModel
import com.ralvovio.presentation.vm.user.TicketDetailViewModel
import com.ralvovio.presentation.vm.user.TicketListViewModel
import com.ralvovio.presentation.vm.user.TicketRepliesViewModel
import com.ralvovio.presentation.vm.user.UserBalanceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TicketsBalanceJobTest : PanelTestBase() {
    /** Runs [call] on [vm] and waits for the next value it posts. */
    private fun <T, R : Resource<T>> result(vm: BaseViewModel<T, R>, call: () -> Unit): Resource<T> {
        val got = observe(vm)
        call()
        assertTrue(idleUntil { got() != null })
        return got()!!
    }

    private fun <T> data(r: Resource<T>): T = (r as Resource.Success<T>).data!!

    /**
     * Each lookup builds a fresh view model, so it reflects the server at that moment.
     */
    private fun ticket(id: String): Ticket = TicketDetailViewModel(app).let { vm -> data(result(vm) { vm.get(id) }) }

    private fun tickets() = TicketListViewModel(app).let { vm -> data(result(vm) { vm.list() }) }

    @Test
    fun createdTicketIsListedOpenLoadsAndCloses() {
        signIn()
        val create = TicketCreateViewModel(app)
        data(result(create) { create.create(TicketEditor().apply { title = "No traffic"; content = "Nothing connects" }) })
        val listed = tickets().single()
        assertEquals("No traffic", listed.title)
        assertEquals(Ticket.State.Open, listed.status)
        val detail = ticket(listed.id!!)
        assertEquals("Nothing connects", detail.content)
        assertEquals(Ticket.State.Open, detail.status)
        val replies = TicketRepliesViewModel(app)
        // The reply list starts with the ticket's own content.
        assertEquals(listOf("Nothing connects"), data<List<Reply>>(result(replies) { replies.replies(listed.id) }).map { it.content })
        val close = TicketCloseViewModel(app)
        data(result(close) { close.close(listed.id) })
        assertEquals(Ticket.State.Closed, ticket(listed.id!!).status)
        assertEquals(Ticket.State.Closed, tickets().single().status)
    }

    @Test
    fun ticketWithoutTitleFailsWithThePanelsMessage() {
        signIn()
        val create = TicketCreateViewModel(app)
        // The server rejects a blank title, its message arrives as the Failure's throwable, and no
        // ticket is created.
        val r = result(create) { create.create(TicketEditor().apply { title = " "; content = "text" }) }
        assertEquals("Title and content are required", (r as Resource.Failure).throwable.message)
        assertTrue(tickets().isEmpty())
    }

    @Test
    fun balanceAndShareUrlAreTheSignedInUsers() {
        signIn()
        val balance = UserBalanceViewModel(app)
        // The balance of 50 comes back formatted with two decimals and is also kept on the
        // session.
        assertEquals("50.00", data(result(balance) { balance.get() }))
        assertEquals("50.00", SessionHolder.instance().balance)
        // After the money changes to 12.5, a fresh view model reads it as "12.50".
        server.account("demo@example.com").put("money", 12.5)
        val again = UserBalanceViewModel(app)
        assertEquals("12.50", data(result(again) { again.get() }))
        val share = ShareUrlViewModel(app)
        // getShareUrl carries no session marker, so the panel answers its general register link
        assertEquals(server.url() + "/auth/register", data(result(share) { share.get() }))
    }
}
