/*
 * One payback record; every field is nullable and mutable, and datetime starts at 0 rather than
 * null.
 */
package com.ralvovio.presentation.entity

class Back {
    var datetime: Long? = 0
    var id: String? = null
    var ref_get: String? = null
    var total: String? = null
    var user_id: String? = null
}
