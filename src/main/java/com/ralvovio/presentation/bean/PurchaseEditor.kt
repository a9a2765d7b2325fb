/*
 * Mutable purchase settings holding a plan ID, a promo code and two flags.
 */
package com.ralvovio.presentation.bean

class PurchaseEditor {
    var planId: String? = ""
    var promo: String? = ""
    //是否禁用其他链接
    var disableOther = true
    //是否自动重置
    var autoReset = false
}
