/*
 * Payment result, where finished is set at construction only when url equals "true".
 */
package com.ralvovio.presentation.bean

class Payment(
    var url: String = "", var payId: String = "", var payType: PayType? = null,
    var type: String = ""
) {
    var finished: Boolean

    init {
        finished = url == "true"
    }
}
