/*
 * Support ticket model that can pass through a Parcel, with an enum tracking whether the ticket is
 * open, replied to or closed.
 */
package com.ralvovio.presentation.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Ticket() : Parcelable {
    var id: String? = null
    var title: String? = null
    var level: Int? = null
    var content: String? = null//内容
    var createDate: Date? = null
    var status: State = State.Open

    /**
     * Identity comparison is enough here because each enum constant is a single instance.
     */
    val isClosed get() = status === State.Closed

    /**
     * Reads fields in the order writeToParcel writes them. level goes through readValue so that a
     * null survives, and createDate and status travel as Serializable.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        level = parcel.readValue(Int::class.java.classLoader) as? Int
        content = parcel.readString()
        createDate = parcel.readSerializable() as? Date
        // writeToParcel always writes a non-null status, so this cast succeeds for parcels it
        // produced.
        status = parcel.readSerializable() as State
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeValue(level)
        parcel.writeString(content)
        parcel.writeSerializable(createDate)
        parcel.writeSerializable(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * replies is not written by writeToParcel, so a Ticket recreated from a Parcel has null
     * replies.
     */
    var replies: List<Reply>? = null //回复内容

    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(parcel)
        }

        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    enum class State {
        Open,
        Replied,
        Closed,
    }
}
