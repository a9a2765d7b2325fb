/*
 * Holds response shapes that carry payloads. Most extend ResponseEntity, so the envelope msg sits
 * beside a list, a share URL or user data. PaymentEntity and GeetestEntity stand alone without
 * msg.
 */
package com.ralvovio.presentation.entity

import com.alibaba.fastjson.JSONObject
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.SubLink
import com.ralvovio.presentation.bean.User

class PlanListEntity : ResponseEntity() {
    /**
     * Non-null defaults make an unset list empty, an unset shareUrl an empty string, and an unset
     * user or info a blank object instead of null.
     */
    var list: List<Plan> = emptyList()
}

class ShareUrlEntity : ResponseEntity() {
    var shareUrl: String = ""
}

/** The payment gateway's answer; one of its address fields (or a text body, as txt) is the payment. */
class PaymentEntity {
    /**
     * result nests its own url beside the top-level url field.
     */
    var result: Address? = null
    var url: String? = null
    var qrcode: String? = null
    var txt: String? = null
    var code: String? = null
    var pid: String? = null
    var type: String? = null

    class Address {
        var url: String? = null
    }
}

class UserEntity : ResponseEntity() {
    var user: User = User()
    var gravatar: String? = null
    var info: Info = Info()
    var subLink: SubLink? = null

    class Info {
        var notification: JSONObject? = null
        var subUrl: String? = null
        var ssrSubToken: String? = null
        /** Plans bought so far. */
        var bought = 0
    }
}

class GeetestEntity {
    var geetest_challenge: String? = null
    var geetest_validate: String? = null
    var geetest_seccode: String? = null
}
