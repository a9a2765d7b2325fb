/*
 * Nests a nullable Order list two levels deep, under data.data, so readers must null-check both
 * levels.
 */
package com.ralvovio.presentation.entity

import com.ralvovio.presentation.bean.Order

class OrderListEntity {
    class Data {
        var data: List<Order>? = null
    }

    var data: Data? = null

}
