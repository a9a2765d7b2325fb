/*
 * Unwraps a nested ReplyEntity list and maps each entry to a Reply bean, turning the raw datetime
 * into a formatted date string through DateUtils.
 */
package com.ralvovio.presentation.entity

import com.ralvovio.demo.DateUtils
import com.ralvovio.presentation.bean.Reply

class ReplyListEntity {
    class Data {
        var data: List<ReplyEntity>? = null
    }

    var data: Data? = null

    /**
     * Returns an empty list when data or data.data is null; the output keeps the source order, and
     * title and status are not carried into the bean.
     */
    fun replies(): List<Reply> {
        var result = ArrayList<Reply>()
        this.data?.let { data ->
            data.data?.let {
                it.forEach {
                    val bean = Reply().apply {
                        id = it.id
                        content = it.content
                        userId = it.userid
                        createDate = DateUtils.format(it.datetime)
                    }
                    result.add(bean)
                }
            }
        }
        return result
    }

}
