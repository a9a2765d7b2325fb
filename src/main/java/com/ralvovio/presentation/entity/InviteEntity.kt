/*
 * Groups invite data: a nested Code, an invite count, a Paybacks list and a payback sum that
 * defaults to the string "0".
 */
package com.ralvovio.presentation.entity

class InviteEntity {
    var code: Code? = null
    var code_payback: String? = null
    var host: String? = null
    var invite_num = 0
    var paybacks: Paybacks? = null
    var paybacks_sum: String = "0"

}
