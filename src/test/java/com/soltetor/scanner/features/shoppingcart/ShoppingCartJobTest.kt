/*
 * Tests the shopping cart screen and order placement under Robolectric against the test backend.
 * loggedInWithCart builds the starting state: it launches the app, pauses the main screen, logs
 * in, adds each product through its detail screen, then resumes and drains the main looper. stored
 * reads the app's products database directly, so assertions check what was persisted, not only
 * what a screen shows. The tests cover editing, sharing and ordering the cart, a failed order and
 * its retry, leaving before the server answers, and the boolean that placeOrder returns.
 */
package com.soltetor.scanner.features.shoppingcart

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.application.App
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.idleFor
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchApp
import com.soltetor.scanner.logIn
import com.soltetor.scanner.networking.model.ProductOrder
import com.soltetor.scanner.pressDialogButton
import com.soltetor.scanner.started
import com.soltetor.scanner.startedIntents
import com.soltetor.scanner.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the shopping cart and placing the order; the order result and its retry; placeOrder's answer. */
@RunWith(RobolectricTestRunner::class)
class ShoppingCartJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /** A value read from the app's database. */
    private fun stored(sql: String, vararg args: String): String? =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("products").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        }

    /**
     * The !! makes an unknown uid fail the test at this point.
     */
    private fun title(uid: String) = stored("SELECT description FROM product WHERE uid = ?", uid)!!
    private fun orderedAt(uid: String) = stored("SELECT orderedAt FROM product_info WHERE productUid = ?", uid)

    /** Puts the product into the cart on its detail screen, as a user does. */
    private fun add(uid: String) {
        // The click waits until the shown title equals the stored description, so it comes after
        // the product has loaded. The activity is then taken through pause, stop and destroy
        // before the next product is added.
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), uid)).setup()
        assertTrue(idleUntil { detail.get().findViewById<TextView>(R.id.productTitle).text.toString() == title(uid) })
        detail.get().findViewById<View>(R.id.addProduct).performClick()
        detail.pause().stop().destroy()
    }

    /**
     * Only rows attached to the list are searched. first throws NoSuchElementException when no
     * such row contains the title.
     */
    private fun row(list: RecyclerView, title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }

    private fun loggedInWithCart(vararg uids: String) = launchApp().also { main ->
        main.pause()
        logIn()
        uids.forEach { add(it) }
        main.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shoppingCartJob() {
        val main = loggedInWithCart("pr-1", "pr-3")
        val soap = title("pr-1")
        val towels = title("pr-3")
        // The cart is opened through the badge view inside the cart menu item's action view, not
        // through a menu click.
        main.get().shoppingCartCounter.menuItem!!.actionView!!.findViewById<View>(R.id.vgBadgeCart).performClick()
        main.pause()
        val cart = started<ShoppingCartActivity>()
        val list = cart.findViewById<RecyclerView>(R.id.shoppingCartList)
        assertTrue(idleUntil { texts(list).containsAll(listOf(soap, towels)) })

        var stored = emptyMap<String, Int?>() // the cart as the screen gets it from the database
        // Every emission replaces the map with uid to amount, so the check below sees the cart as
        // it was last delivered from the database.
        cart.viewModel.shoppingCartData.subscribe { stored = it.associate { product -> product.uid to product.amount } }
        row(list, soap).findViewById<View>(R.id.action_increment).performClick()
        assertTrue(idleUntil { row(list, soap).findViewById<TextView>(R.id.count).text.toString() == "2" })
        row(list, towels).performLongClick()
        pressDialogButton()
        // After the increment (1 to 2) and the confirmed long-press delete of the towels, the
        // stored cart must be exactly pr-1 with amount 2.
        assertTrue(idleUntil { towels !in texts(list) && stored == mapOf("pr-1" to 2) })

        shadowOf(cart).clickMenuItem(R.id.menu_share)
        // The share goes through a chooser intent, and the actual send intent travels in its
        // EXTRA_INTENT extra.
        val shared = startedIntents().single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val numbers = stored("SELECT itemNumber || ' - ' || referenceNumber FROM product WHERE uid = 'pr-1'")
        // The expected text is the amount with "x", the title, " - ", then the item number and
        // reference number joined by " - " in SQL. With amount 2 it starts "2x " followed by the
        // soap's title.
        assertEquals("${Intent.ACTION_SEND} 2x $soap - $numbers", "${shared.action} ${shared.getStringExtra(Intent.EXTRA_TEXT)}")

        cart.findViewById<View>(R.id.placeOrder).performClick()
        pressDialogButton()
        val result = started<ProductOrderResultActivity>()
        assertEquals(cart.getString(R.string.order_success_title), result.findViewById<TextView>(R.id.resultTitle).text.toString())
        // The server reports quantities as Long, so the expected map uses 2L; an Int 2 would not
        // be equal.
        assertEquals(listOf(mapOf("uid" to "pr-1", "quantity" to 2L)), Backend.server.orders().single().items)
        // A successful order empties the cart and stores an orderedAt date for the ordered
        // product.
        assertTrue(idleUntil { soap !in texts(list) }) // the cart is empty
        assertNotNull(orderedAt("pr-1"))
    }

    @Test
    fun failedOrderShowsTheErrorAndRetrySendsItAgain() {
        loggedInWithCart("pr-1")
        val soap = title("pr-1")
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        assertTrue(idleUntil { soap in texts(cart.findViewById(R.id.shoppingCartList)) })
        // finally restarts the server even when the order flow throws, so the retry below and
        // later tests have a backend.
        Backend.server.stop() // offline
        val result = try {
            cart.findViewById<View>(R.id.placeOrder).performClick()
            pressDialogButton()
            started<ProductOrderResultActivity>()
        } finally {
            Backend.server.start()
        }
        assertEquals(cart.getString(R.string.order_error_title), result.findViewById<TextView>(R.id.resultTitle).text.toString())
        val retry = result.findViewById<View>(R.id.retryOrder)
        retry.performClick()
        assertTrue(idleUntil { result.findViewById<TextView>(R.id.resultTitle).text.toString() == cart.getString(R.string.order_success_title) })
        // Only one order reaches the server, because the first attempt was made while it was
        // stopped.
        assertFalse(retry.isShown)
        assertEquals(1, Backend.server.orders().size)
        assertNotNull(orderedAt("pr-1"))
    }

    /** The cart screen closed while the order is on its way: the answer it no longer waits for is no error. */
    @Test
    fun leavingBeforeTheOrderIsAnsweredIsNoError() {
        loggedInWithCart("pr-1")
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup()
        assertTrue(idleUntil { title("pr-1") in texts(cart.get().findViewById(R.id.shoppingCartList)) })
        val undelivered = mutableListOf<Throwable>()
        // RxJava passes errors that can no longer reach a disposed subscriber to this global
        // handler. Collecting them lets the test assert that none arose. Setting it back to null
        // afterwards restores the default for other tests.
        RxJavaPlugins.setErrorHandler { undelivered += it }
        try {
            // The click, the confirmation and the screen's destruction all happen while this block
            // holds the lock. idleFor then gives the late answer 500 ms to arrive.
            synchronized(Backend.server) { // the server answers only once the screen is gone
                cart.get().findViewById<View>(R.id.placeOrder).performClick()
                pressDialogButton()
                cart.pause().stop().destroy()
            }
            idleFor(500)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(emptyList<Throwable>(), undelivered)
    }

    @Test
    fun placeOrderAnswersTheServersSuccessField() {
        // The app is launched and paused before logging in, the same order loggedInWithCart uses.
        launchApp().pause()
        logIn()
        val api = (RuntimeEnvironment.getApplication() as App).apiService
        // blockingGet waits for the Single. An unknown uid comes back as false rather than as an
        // error.
        assertTrue(api.placeOrder(listOf(ProductOrder("pr-1", 2))).blockingGet())
        assertFalse(api.placeOrder(listOf(ProductOrder("pr-404", 1))).blockingGet())
    }
}
