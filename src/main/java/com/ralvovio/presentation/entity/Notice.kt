/*
 * One notice's content, date, id and title, all kept as nullable strings.
 */
package com.ralvovio.presentation.entity

class Notice {
    var content: String? = null
    var date: String? = null
    var id: String? = null
    var title: String? = null

}
