/*
 * Wraps a single Notice under a nullable data field.
 */
package com.ralvovio.presentation.entity

class NoticeEntity {
    var data: Notice? = null

}
