/*
 * Order record parsed by fastjson, where name and createTime are computed on each read from plan
 * and datetime.
 */
package com.ralvovio.presentation.bean

import com.alibaba.fastjson.annotation.JSONField
import java.util.Date

class Order {
    @JSONField(name = "shop")
    var plan: Plan? = null //套餐信息

    @JSONField(name = "coupon")
    var promo: String? = null //优惠券

    @JSONField(name = "shopid")
    var shopId: String? = null //外部套餐ID

    var datetime: Long? = null

    var id: String? = null
    var price: String? = null
    var name: String? = null
        get() = plan?.name
    /**
     * A null datetime yields Date(0), the epoch, so this never returns null.
     */
    var createTime: Date? = null
        get() = Date(datetime ?: 0)
}
