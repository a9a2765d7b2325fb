package com.ralvovio.scratch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.demo.*
import com.ralvovio.demo.ui.*
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.stub.PanelServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopScratchTest {
    private fun idle(n: Int = 15) = repeat(n) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    private fun shot(v: View, name: String) {
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b)); FileOutputStream("/tmp/shop-$name.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    private fun state(p: PlusDefaultRecyclerView) = "content=${p.recycler.visibility == 0} empty=${p.emptyView.visibility == 0} error=${p.errorView.visibility == 0} loading=${p.loadingView.visibility == 0} items=${p.recycler.adapter?.itemCount}"
    private fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else if (v is TextView && v.visibility == 0) listOf(v.text.toString()) else emptyList()

    @Test
    fun shop() {
        val s = PanelServer.start()
        System.setProperty("ralvovio.endpoint", s.url())
        s.seedDemo()
        RemoteConfigManager.fetchConfigFromHostList().flatMap { RemoteConfigManager.getHostsObservable() }.toBlocking().first()
        val si = Robolectric.buildActivity(SignInActivity::class.java).setup().get(); idle()
        si.findViewById<EditText>(R.id.inputEmail).setText("demo@example.com")
        si.findViewById<EditText>(R.id.inputPassword).setText("password1")
        si.findViewById<View>(R.id.btnSignIn).performClick(); idle(30)
        println("signed=${SessionHolder.isLoggedIn()}")

        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get(); idle(30)
        val rv = store.findViewById<PlusDefaultRecyclerView>(R.id.rv)
        println("STORE ${state(rv)}"); rv.recycler.measure(1080, 5000); rv.recycler.layout(0, 0, 1080, 5000)
        shot(store.window.decorView, "store")
        println("STORE texts=" + texts(rv.recycler))
        val row = rv.recycler.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.btnOrder).performClick(); idle()
        val orderIntent = shadowOf(store).nextStartedActivity
        println("order intent=${orderIntent?.component?.className} plan=${orderIntent?.getParcelableExtra<Plan>("data")?.name}")
        s.failNext("/user/shop"); rv.swipe.isRefreshing = true
        store.findViewById<PlusDefaultRecyclerView>(R.id.rv).errorView.performClick(); idle(20); println("retry ${state(rv)}")

        val order = Robolectric.buildActivity(OrderActivity::class.java, orderIntent).setup().get(); idle(20)
        println("ORDER texts=" + texts(order.window.decorView))
        order.findViewById<View>(R.id.promoButton).performClick(); idle(20); println("empty promo toast=${ShadowToast.getTextOfLatestToast()}")
        order.findViewById<EditText>(R.id.promoInput).setText("SAVE20"); order.findViewById<View>(R.id.promoButton).performClick(); idle(20)
        println("promo texts=" + texts(order.window.decorView))
        order.findViewById<EditText>(R.id.promoInput).setText("BAD"); order.findViewById<View>(R.id.promoButton).performClick(); idle(20); println("bad promo toast=${ShadowToast.getTextOfLatestToast()}")
        order.findViewById<EditText>(R.id.promoInput).setText("SAVE20")
        order.findViewById<View>(R.id.purchaseButton).performClick(); idle(30)
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog=${dialog?.javaClass?.simpleName} showing=${dialog?.isShowing} texts=" + texts(dialog!!.window!!.decorView))
        shot(dialog.window!!.decorView, "purchase")
        dialog.findViewById<View>(R.id.btnBalance).performClick(); idle(30)
        println("bought toast=${ShadowToast.getTextOfLatestToast()} finishing=${order.isFinishing}")

        val orders = Robolectric.buildActivity(OrderListActivity::class.java).setup().get(); idle(30)
        val orv = orders.findViewById<PlusDefaultRecyclerView>(R.id.recycler)
        orv.recycler.measure(1080, 3000); orv.recycler.layout(0, 0, 1080, 3000)
        println("ORDERS ${state(orv)} texts=" + texts(orv.recycler)); shot(orders.window.decorView, "orders")

        // pay path: Pro 30 with balance 50-8 => pay type
        val pro = Robolectric.buildActivity(StoreActivity::class.java).setup().get(); idle(30)
        val prv = pro.findViewById<PlusDefaultRecyclerView>(R.id.rv); prv.recycler.measure(1080, 5000); prv.recycler.layout(0, 0, 1080, 5000)
        prv.recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnOrder).performClick(); idle()
        val o2 = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(pro).nextStartedActivity).setup().get(); idle(20)
        o2.findViewById<View>(R.id.purchaseButton).performClick(); idle(30)
        val d2 = ShadowDialog.getLatestDialog()
        println("d2 texts=" + texts(d2.window!!.decorView))
        val types = d2.findViewById<RecyclerView>(R.id.recycler); types.measure(1080, 2000); types.layout(0, 0, 1080, 2000)
        println("types=${types.adapter?.itemCount} vis=${types.visibility}")
        types.findViewHolderForAdapterPosition(0)?.itemView?.performClick(); idle(30)
        val co = ShadowDialog.getLatestDialog()
        println("checkout=${co?.javaClass?.simpleName} showing=${co?.isShowing} texts=" + texts(co.window!!.decorView))
        shot(co.window!!.decorView, "checkout")
        co.findViewById<View>(R.id.queryButton).performClick(); idle(30); println("query toast=${ShadowToast.getTextOfLatestToast()} showing=${co.isShowing}")
        println("paid=" + s.markPaid(s.lastPaymentId()))
        CheckoutPayment.pay(o2, com.ralvovio.presentation.bean.Payment("x", s.lastPaymentId()), "22.00", null); idle(5)
        val co2 = ShadowDialog.getLatestDialog(); co2.findViewById<View>(R.id.queryButton).performClick(); idle(30); println("query2 toast=${ShadowToast.getTextOfLatestToast()}")
    }
}
