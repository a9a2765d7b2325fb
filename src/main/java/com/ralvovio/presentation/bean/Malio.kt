/*
 * Describes the subscription plan catalogue that fastjson deserializes, with JSONField annotations
 * mapping snake_case or digit-led JSON keys onto the properties. Plan details and class names
 * arrive as per-language lists, each holding a lang tag and its items. Id maps an internal plan
 * key to per-duration SIDs, and Traffic lists data-pack plans. The item classes implement
 * Parcelable by hand, so each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them.
 */
package com.ralvovio.presentation.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

class Malio {
    @JSONField(name = "plans_info")
    var infos: List<Info>? = null //订阅套餐详细(多语言)

    @JSONField(name = "plans_id")
    var ids: List<Id>? = null //订阅套餐时长ID(多语言)

    @JSONField(name = "class_name")
    var classes: List<ClassName>? = null //订阅套餐类别(多语言)

    @JSONField(name = "traffic_plans")
    var trafficPlans: List<Traffic>? = null //流量包套餐

    @JSONField(name = "trial_plan_id")
    var trialId: String? = null

    class Info {
        var lang: String? = null //语言名称
        var items: List<Item>? = null //该语言下的内容详细

        class Item() : Parcelable {

            var id: String? = null //套餐ID
            var price: String? = "" //价格
            var currency: String? = "" //币种
            var billing: String? = "" //账单周期
            var name: String? = null //套餐名称
            var features: List<Feature>? = null //特性集合

            /**
             * Reads id, name, price, currency, billing and then features. This differs from the
             * declaration order but matches writeToParcel, so reordering only one side would shift
             * each string into the wrong field.
             */
            constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                name = parcel.readString()
                price = parcel.readString()
                currency = parcel.readString()
                billing = parcel.readString()
                // Passing Feature here hands over its companion object, which is the
                // Parcelable.Creator that rebuilds each list element.
                features = parcel.createTypedArrayList(Feature)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(price)
                parcel.writeString(currency)
                parcel.writeString(billing)
                parcel.writeTypedList(features)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR because Android looks up a static CREATOR field to
             * unparcel an Item.
             */
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            class Feature() : Parcelable {
                var name = "" //特性名
                var support = false //是否支持

                /**
                 * Reads the support byte before the name, mirroring writeToParcel. Any nonzero
                 * byte counts as true, and a null name becomes an empty string so that name stays
                 * non-null.
                 */
                constructor(parcel: Parcel) : this() {
                    support = parcel.readByte() != 0.toByte()
                    name = parcel.readString() ?: ""
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeByte(if (support) 1 else 0)
                    parcel.writeString(name)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Feature> {
                    override fun createFromParcel(parcel: Parcel): Feature {
                        return Feature(parcel)
                    }

                    override fun newArray(size: Int): Array<Feature?> {
                        return arrayOfNulls(size)
                    }
                }

            }
        }
    }

    class Id {
        var key: String? = "" //内部套餐ID

        var values: Value? = null //套餐时长对应SID

        /**
         * Maps JSON keys such as 1month onto month1 through month24, since those keys start with a
         * digit and cannot be Kotlin identifiers. A duration missing from the JSON keeps its
         * empty-string default.
         */
        class Value {

            @JSONField(name = "1month")
            var month1: String? = ""

            @JSONField(name = "3month")
            var month3: String? = ""

            @JSONField(name = "6month")
            var month6: String? = ""

            @JSONField(name = "12month")
            var month12: String? = ""

            @JSONField(name = "24month")
            var month24: String? = ""
        }
    }

    class ClassName {
        var lang: String? = null //语言名称
        var items: List<Item>? = null //类名信息

        class Item() : Parcelable {
            var id: String? = null //类别名称

            var name: String? = null

            /**
             * Reads id and then name, in the same order writeToParcel uses.
             */
            constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                name = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Traffic {
        var traffic: String? = null
        var price: String? = null

        /**
         * Filled from the JSON shopid key, the same key Order reads into shopId.
         */
        @JSONField(name = "shopid")
        var planId: String? = null
    }

    class Cycle {
        var name: String? = ""
        var value: String? = ""

        companion object {
            /**
             * Sets name and value on a new Cycle. Here name must be non-null, while value may be
             * null.
             */
            fun create(name: String, value: String?): Cycle {
                return Cycle().also {
                    it.name = name
                    it.value = value
                }
            }
        }
    }
}
