/*
 * Drives the store, order, purchase, checkout and order-list screens under Robolectric against the
 * stub PanelServer held in `server`, asserting what each screen shows and what the server records.
 * The helpers launch activities, lay out RecyclerViews so that row views exist, read texts and
 * visibility, and fire the swipe-refresh listener by reflection. Tests change server state (plans,
 * balance, config target, failures), and where config matters they call loadConfig before the
 * screen is opened or the button is pressed. The amounts asserted follow from Basic at 10, Pro at
 * 30, a balance of 50 and SAVE20 taking 20 percent.
 */
package com.ralvovio.demo

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.ralvovio.demo.ui.CheckoutDialog
import com.ralvovio.demo.ui.OrderActivity
import com.ralvovio.demo.ui.OrderListActivity
import com.ralvovio.demo.ui.PurchaseDialog
import com.ralvovio.demo.ui.StaffPurchaseDialog
import com.ralvovio.demo.ui.StoreActivity
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView
import com.ralvovio.presentation.bean.PayType
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.bean.PurchaseEditor
import com.ralvovio.stub.PanelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

class ShopJobTest : PanelTestBase() {
    /**
     * These values are positions in the list that state() scans, so 0 means the recycler is the
     * visible view, 1 the empty view and 2 the error view; the loading view would give 3, and no
     * visible view gives -1.
     */
    private val content = 0
    private val empty = 1
    private val error = 2
    private val email = "demo@example.com"

    private fun state(p: PlusDefaultRecyclerView) =
        listOf(p.recycler, p.emptyView, p.errorView, p.loadingView).indexOfFirst { it.visibility == View.VISIBLE }
    /**
     * Measuring and laying out at a fixed 1080 by 5000 size binds the rows before the view holder
     * lookup; a position with no bound holder makes the !! throw.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(1080, 5000); layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.texts(vararg ids: Int) = ids.map { text(it) }
    private fun View.shows(vararg ids: Int) = ids.map { shown(it) }
    private fun Dialog.view() = window!!.decorView
    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh on it,
     * running the refresh a pull gesture would start without simulating touches.
     */
    private fun pull(p: PlusDefaultRecyclerView) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(p.swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    /**
     * Fetches the plan list from the server synchronously and takes the first plan with that name;
     * first throws NoSuchElementException when no plan matches.
     */
    private fun plan(name: String): Plan = ApiRepository.plans().toBlocking().first().first { it.name == name }

    /** A panel with the demo account only: no plans. */
    private fun barePanel() {
        // Replacing the server drops everything the old one held, leaving only the account added
        // next; the endpoint property is reset because the new server has its own URL.
        server.stop()
        server = PanelServer.start()
        server.addAccount(email, "password1", 50.0)
        System.setProperty("ralvovio.endpoint", server.url())
    }

    /**
     * Passes the plan as the "data" extra and fills the promo field after launch; an empty promo
     * leaves the field blank.
     */
    private fun order(name: String, promo: String = "") = launch(OrderActivity::class.java,
        Intent(app, OrderActivity::class.java).putExtra("data", plan(name))).get()
        .also { it.findViewById<EditText>(R.id.promoInput).setText(promo) }

    /** Opens the order of [name] with [promo], taps purchase and waits for the dialog to show [amount]. */
    private fun purchase(name: String, promo: String, amount: String): Dialog {
        order(name, promo).findViewById<View>(R.id.purchaseButton).performClick()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(idleUntil { d.view().text(R.id.textAmount) == amount })
        // The condition never holds, so this idles for the full 300 ms and lets work still queued
        // after the amount appears settle before the dialog is read.
        idleUntil(300) { false }
        return d
    }

    private fun orders() = launch(OrderListActivity::class.java).get().findViewById<PlusDefaultRecyclerView>(R.id.recycler)

    /**
     * Counts posts on the user_plan_purchased tag; it only receives while registered with RxBus,
     * so the purchase test unregisters it in finally.
     */
    class Bus {
        var got = 0
        @Subscribe(tags = [Tag("user_plan_purchased")]) fun on(s: String) { got++ }
    }

    @Test
    fun storeListsPlansAndOrdersOne() {
        signIn()
        val rv = launch(StoreActivity::class.java).get().findViewById<PlusDefaultRecyclerView>(R.id.rv)
        // Two rows stand for Basic and Pro, and row 1 is Pro.
        assertTrue(idleUntil { rv.recycler.adapter?.itemCount == 2 })
        assertEquals(content, state(rv))
        val row = rv.recycler.row(1)
        assertEquals("Pro", row.text(R.id.tvPlanName))
        // The price text joins a fixed prefix, the price 30.0 and the plan's include string
        // formatted with 500 and 90.
        assertEquals("\uffe530.0 (" + app.getString(R.string.shop_plan_include_format, "500", "90") + ")", row.text(R.id.tvPrice))
        val rows = row.findViewById<RecyclerView>(R.id.rvContent)
        assertEquals(listOf("500 GB a month", "Faster nodes"), listOf(0, 1).map { rows.row(it).text(R.id.title) })
        row.findViewById<View>(R.id.btnOrder).performClick()
        val next = nextStarted()!!
        assertEquals(OrderActivity::class.java.name, next.component?.className)
        // The order screen receives the plan as a Parcelable under "data", matched here by id.
        assertEquals(plan("Pro").id, next.getParcelableExtra<Plan>("data")!!.id)
    }

    @Test
    fun storeShowsErrorRetryEmptyAndRefreshes() {
        // The store starts with no plans and its first shop request fails, so the error view
        // shows; clicking it retries, and the empty plan list then brings up the empty view.
        barePanel()
        server.failNext("/user/shop")
        signIn()
        val rv = launch(StoreActivity::class.java).get().findViewById<PlusDefaultRecyclerView>(R.id.rv)
        assertTrue(idleUntil { state(rv) == error })
        rv.errorView.performClick()
        assertTrue(idleUntil { state(rv) == empty })
        // Adding a plan and pulling to refresh brings content with one row; stopping the server
        // makes the next refresh fall back to the error view.
        server.addPlan("Max", 100.0, 3, 30, 1000)
        pull(rv)
        assertTrue(idleUntil { state(rv) == content && rv.recycler.adapter?.itemCount == 1 })
        assertEquals("Max", rv.recycler.row(0).text(R.id.tvPlanName))
        server.stop()
        pull(rv)
        assertTrue(idleUntil { state(rv) == error })
    }

    @Test
    fun orderShowsPlanChecksCouponsAndOpensPurchase() {
        signIn()
        val a = order("Basic")
        val v = a.window.decorView
        // Basic costs 10, so title, name, price and total agree before any coupon, and the promo
        // row stays hidden.
        assertEquals(listOf("Basic", "Basic", "10.00", "10.00"), v.texts(R.id.planTitle, R.id.planName, R.id.planPrice, R.id.total))
        assertEquals(2, a.findViewById<RecyclerView>(R.id.orderItems).adapter!!.itemCount)
        assertTrue(!v.shown(R.id.promoRow))
        fun coupon(code: String) {
            a.findViewById<EditText>(R.id.promoInput).setText(code)
            a.findViewById<View>(R.id.promoButton).performClick()
        }
        // An empty code is refused locally, "BAD" gets the server's message, and SAVE20 takes 20
        // percent: 10.00 minus 2.00 leaves a total of 8.00.
        coupon("")
        assertTrue(idleUntil { toast() == app.getString(R.string.error_input_empty) })
        coupon("BAD")
        assertTrue(idleUntil { toast() == "Invalid coupon" })
        coupon("SAVE20")
        assertTrue(idleUntil { v.shown(R.id.promoRow) })
        assertEquals(listOf("-2.00", "8.00"), v.texts(R.id.discount, R.id.total))
        a.findViewById<View>(R.id.purchaseButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PurchaseDialog)
        // With target set to 5 and the config reloaded, the same button opens the staff dialog
        // instead of the regular one.
        server.config["target"] = 5
        loadConfig()
        a.findViewById<View>(R.id.purchaseButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is StaffPurchaseDialog)
    }

    @Test
    fun purchaseCoveredByBalanceBuysThePlan() {
        signIn()
        // The balance of 50 covers the 8.00 left after the coupon, so the whole 8.00 comes off the
        // balance, 0.00 remains to pay and the payment method list stays hidden.
        val d = purchase("Basic", "SAVE20", "0.00")
        assertEquals(listOf("Basic", "10.00", "-2.00", "-8.00", "0.00"),
            d.view().texts(R.id.textName, R.id.textPrice, R.id.textPromo, R.id.textBalance, R.id.textAmount))
        assertTrue(!d.view().shown(R.id.recycler))
        val bus = Bus().also { RxBus.get().register(it) }
        try {
            d.findViewById<View>(R.id.btnBalance).performClick()
            assertTrue(idleUntil { toast() == app.getString(R.string.shop_plan_purchase_success) })
            assertEquals(1, bus.got)
        } finally {
            RxBus.get().unregister(bus)
        }
        // 50 minus 8 leaves 42 on the account.
        assertEquals(42.0, server.account(email).getDoubleValue("money"), 0.001)
        val rv = orders()
        assertTrue(idleUntil { rv.recycler.adapter?.itemCount == 1 })
        assertEquals(listOf("Basic", "8.00"), rv.recycler.row(0).texts(R.id.planName, R.id.price))
    }

    @Test
    fun purchaseDialogsPromoAndBalanceArithmetic() {
        server.addPlan("Max", 100.0, 3, 30, 1000)
        signIn()
        // Max costs 100: the coupon takes 20 and the balance of 50 takes 50, leaving 30.00, so the
        // method list shows and the balance-only button stays hidden.
        val d = purchase("Max", "SAVE20", "30.00").view()
        assertEquals(listOf("100.00", "-20.00", "-50.00"), d.texts(R.id.textPrice, R.id.textPromo, R.id.textBalance))
        assertEquals(listOf(true, false), d.shows(R.id.recycler, R.id.btnBalance))
        // With no balance and no coupon the full 100.00 is due, and none of the promo line, the
        // balance line or the balance button shows.
        server.account(email).put("money", 0)
        val none = purchase("Max", "", "100.00").view()
        assertEquals(listOf(false, false, false), none.shows(R.id.textPromo, R.id.textBalance, R.id.btnBalance))
        server.account(email).put("money", 50)
        // In staff mode the balance line hides but the balance button shows; Basic with SAVE20
        // costs 8.00, taking the balance from 50 back to 42.
        server.config["target"] = 5
        loadConfig()
        val staff = purchase("Basic", "SAVE20", "8.00")
        assertTrue(staff is StaffPurchaseDialog)
        assertEquals("-2.00", staff.view().text(R.id.textPromo))
        assertEquals(listOf(false, true), staff.view().shows(R.id.textBalance, R.id.btnBalance))
        staff.findViewById<View>(R.id.btnBalance).performClick()
        assertTrue(idleUntil { toast() == app.getString(R.string.shop_plan_purchase_success) })
        assertEquals(42.0, server.account(email).getDoubleValue("money"), 0.001)
    }

    @Test
    fun checkoutShowsQrAndReportsPaymentOnQuery() {
        server.addPlan("Max", 100.0, 3, 30, 1000)
        signIn()
        // Without a coupon, Max's 100 minus the balance of 50 leaves 50.00 to pay through a
        // method.
        val d = purchase("Max", "", "50.00")
        // Clicks the first payment method and waits for a CheckoutDialog other than the latest one
        // before the click, so a second checkout is told apart from the first.
        fun checkout(): Dialog {
            val before = ShadowDialog.getLatestDialog()
            d.findViewById<RecyclerView>(R.id.recycler).row(0).performClick()
            assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it is CheckoutDialog && it !== before } })
            return ShadowDialog.getLatestDialog()
        }
        val c = checkout()
        assertTrue("POST /user/payment/purchase" in server.requests)
        assertNotNull(c.findViewById<ImageView>(R.id.qrImage).drawable)
        assertEquals(app.getString(R.string.pay_amount_title) + "50.0", c.view().text(R.id.textInfo))
        // A query sent before the server marks the payment paid gives the status error toast.
        c.findViewById<View>(R.id.queryButton).performClick()
        assertTrue(idleUntil { toast() == app.getString(R.string.pay_status_error) })
        ShadowToast.reset()
        val paid = checkout()
        // Opening a second checkout dismisses the first, and the reset leaves no toast showing.
        assertTrue(!c.isShowing && paid.isShowing && toast() == null)
        // Once the latest payment is marked paid, the query shows both the payment and purchase
        // success toasts and the account holds the Max plan.
        assertTrue(server.markPaid(server.lastPaymentId()))
        paid.findViewById<View>(R.id.queryButton).performClick()
        assertTrue(idleUntil { toast() == app.getString(R.string.shop_plan_purchase_success) })
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pay_status_success)))
        assertEquals("Max", server.account(email).getString("plan"))
    }

    @Test
    fun ordersListShowsBoughtOrdersEmptyAndError() {
        // Failing the first bought-list request gives the error view; the retry then returns an
        // empty list.
        server.failNext("/user/bought")
        signIn()
        val rv = orders()
        assertTrue(idleUntil { state(rv) == error })
        rv.errorView.performClick()
        assertTrue(idleUntil { state(rv) == empty })
        // Buys Basic and then Pro straight through the repository, so the refreshed list has two
        // rows, with Pro, bought last, in row 0.
        listOf("Basic", "Pro").forEach { n -> ApiRepository.purchase(PurchaseEditor().apply { planId = plan(n).id }).toBlocking().first() }
        pull(rv)
        assertTrue(idleUntil { state(rv) == content && rv.recycler.adapter?.itemCount == 2 })
        // Only the date prefix of the creation time is compared, so the clock time of the purchase
        // does not matter.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(listOf("Pro", "30.00"), rv.recycler.row(0).texts(R.id.planName, R.id.price))
        assertEquals("Basic", rv.recycler.row(1).text(R.id.planName))
        assertTrue(rv.recycler.row(0).text(R.id.createTime).startsWith(today))
    }

    @Test
    fun payTypeMethodFollowsPaymentSystem() {
        // Sets both payment entries to one system, sets the target, reloads the config and reads
        // the method name each PayType then carries.
        fun methods(system: Int, target: Int = 0): List<String?> {
            server.config["paymentConfig"] = mapOf("alipay" to system, "wechat" to system)
            server.config["target"] = target
            loadConfig()
            return listOf(PayType.alipay().method, PayType.wechat().method)
        }
        assertEquals(listOf("ALIPAY_WAP", "WXPAY"), methods(PayType.PAY_SYSTEM_AUTO))
        assertEquals(listOf("ALIPAY", "WECHAT"), methods(PayType.PAY_SYSTEM_MUGGLE))
        assertEquals(listOf("alipay", "wxpay"), methods(PayType.PAY_SYSTEM_F2F))
        assertEquals(listOf("alipay", "wxpay"), methods(PayType.PAY_SYSTEM_SYM))
        assertEquals(listOf("alipay", "wechat"), methods(PayType.PAY_SYSTEM_LEYUPAY))
        assertEquals("leyupay", PayType.wechat().value)
        assertEquals(listOf("alipay", "wechat"), methods(PayType.PAY_SYSTEM_EASY_PAY))
        assertEquals(listOf("ALIPAY_WAP", "WXPAY"), methods(PayType.PAY_SYSTEM_PAYTARO))
        assertEquals("paytaro", PayType.alipay().value)
        // Target 5 changes the names the auto system gives.
        assertEquals(listOf("alipay", "wxpay"), methods(PayType.PAY_SYSTEM_AUTO, target = 5))
        // With payments disabled, checkout offers no default items.
        methods(PayType.PAY_SYSTEM_DISABLE)
        assertTrue(CheckoutPayment.defaultItems().isEmpty())
    }
}
