/*
 * One ticket's raw fields, with status kept as an integer defaulting to 0.
 */
package com.ralvovio.presentation.entity

class TicketEntity {
    var content: String? = null
    var datetime: Long? = null
    var id: String? = null
    var status = 0
    var title: String? = null

}
