/*
 * One reply's raw fields, with datetime as a nullable Long and status as an integer defaulting to
 * 0.
 */
package com.ralvovio.presentation.entity

class ReplyEntity {
    var content: String? = null
    var datetime: Long? = null
    var id: String? = null
    var status = 0
    var title: String? = null
    var userid: String? = null

}
