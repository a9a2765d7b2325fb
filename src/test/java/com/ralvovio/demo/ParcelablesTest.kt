/*
 * Writes bean objects into a Parcel and reads them back through their CREATOR, checking that each
 * field survives. The tests cover Plan with its nested Content, Ticket with its nullable level and
 * status, and Malio's nested items with their feature list.
 */
package com.ralvovio.demo

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.presentation.bean.Malio
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.Ticket
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelablesTest {
    /**
     * Rewinds the parcel to 0 before reading, since writing leaves the position at the end; the
     * parcel is recycled after the copy is built.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun plan() {
        val plan = Plan().apply {
            id = "p1"; name = "Gold"; price = 9.5; autoRenew = 1; autoResetBandwidth = 2; status = 3
            content = Plan.Content().apply { bandwidth = "100"; speedLimited = "0"; connector = "4"; contentExtra = "x" }
        }
        val copy = roundTrip(plan, Plan.CREATOR)
        assertEquals(listOf("p1", "Gold", 9.5, 1, 2, 3), listOf(copy.id, copy.name, copy.price, copy.autoRenew, copy.autoResetBandwidth, copy.status))
        val c = copy.content
        // The round trip turns speedLimited "0" into "∞", while the other content fields come back
        // unchanged.
        assertEquals(listOf("100", "∞", "4", "x"), listOf(c.bandwidth, c.speedLimited, c.connector, c.contentExtra))
    }

    @Test
    fun ticket() {
        val ticket = Ticket().apply { id = "t"; title = "T"; content = "c"; createDate = Date(1000); status = Ticket.State.Closed }
        val copy = roundTrip(ticket, Ticket.CREATOR)
        assertEquals(listOf("t", "T", "c", Date(1000)), listOf(copy.id, copy.title, copy.content, copy.createDate))
        // A level never set stays null after the trip, while an explicit 4 is kept, so null and
        // numbers are told apart in the parcel.
        assertNull(copy.level)
        assertTrue(copy.isClosed)
        assertEquals(4, roundTrip(Ticket().apply { level = 4 }, Ticket.CREATOR).level)
    }

    @Test
    fun malioItems() {
        val feature = Malio.Info.Item.Feature().apply { name = "f"; support = true }
        val item = Malio.Info.Item().apply { id = "i"; name = "n"; price = "1"; currency = "$"; billing = "m"; features = listOf(feature) }
        val copy = roundTrip(item, Malio.Info.Item.CREATOR)
        assertEquals(listOf("i", "n", "1", "$", "m"), listOf(copy.id, copy.name, copy.price, copy.currency, copy.billing))
        assertEquals("f", copy.features!![0].name)
        // The feature list is rebuilt with its boolean intact.
        assertTrue(copy.features!![0].support)
        val cls = roundTrip(Malio.ClassName.Item().apply { id = "c"; name = "Class" }, Malio.ClassName.Item.CREATOR)
        assertEquals(listOf("c", "Class"), listOf(cls.id, cls.name))
    }
}
