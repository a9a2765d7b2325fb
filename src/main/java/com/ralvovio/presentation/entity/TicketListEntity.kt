/*
 * Unwraps a nested TicketEntity list and converts each entry to a Ticket bean, mapping the integer
 * status to a Ticket.State and formatting the datetime through DateUtils.
 */
package com.ralvovio.presentation.entity

import com.ralvovio.demo.DateUtils
import com.ralvovio.presentation.bean.Ticket

class TicketListEntity {
    class Data {
        var data: List<TicketEntity>? = null
    }

    var data: Data? = null

    /**
     * Returns an empty list when either data level is null; otherwise it yields one Ticket per
     * entry, in source order.
     */
    fun tickets(): List<Ticket> {
        var result = ArrayList<Ticket>()
        this.data?.let { data ->
            data.data?.let { list ->
                list.forEach {
                    val bean = Ticket().apply {
                        id = it.id
                        title = it.title
                        content = it.content
                        // Only 0 maps to Closed; any other value, such as 1 or -1, maps to Open.
                        status = if (it.status == 0) {
                            Ticket.State.Closed
                        } else {
                            Ticket.State.Open
                        }
                        createDate = DateUtils.format(it.datetime)
                    }
                    result.add(bean)
                }
            }
        }
        return result
    }

}
