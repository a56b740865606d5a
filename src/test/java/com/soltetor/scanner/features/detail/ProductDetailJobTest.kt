/*
 * Opens the soap product from the history list of a logged-in app and drives its detail screen. It
 * checks the title, description, image and document types, then edits the minimum stock and target
 * amount through the number dialog and adds the product to the order. Every change is checked in
 * the database through productDao's second connection, with idleUntil polling until the stored
 * value appears. Last, it checks that the toolbar's cart badge sits beside its label.
 */
package com.soltetor.scanner.features.detail

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.logIn
import com.soltetor.scanner.productDao
import com.soltetor.scanner.startWithProducts
import com.soltetor.scanner.startedFrom
import com.soltetor.scanner.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /**
     * Both rows share the inner ids editValue and value, so the row id alone decides which field
     * is edited. Clicking editValue opens an alert dialog; the value is typed into its input field
     * and confirmed with the positive button.
     */
    private fun ProductDetailActivity.setThroughDialog(row: Int, value: String) {
        findViewById<View>(row).findViewById<View>(R.id.editValue).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Reads the value text inside the given row, i.e. what the row shows after an edit.
     */
    private fun ProductDetailActivity.shown(row: Int) = findViewById<View>(row).findViewById<TextView>(R.id.value).text.toString()

    @Test
    fun productDetailJob() {
        val main = startWithProducts()
        logIn()
        val history = main.findViewById<RecyclerView>(R.id.historyList)
        // The history fills after login, so the test polls until the product's title shows up
        // before looking for its row.
        assertTrue(idleUntil { "Hand soap 1 L" in textsOf(history, R.id.title) })
        (0 until history.childCount).map { history.getChildAt(it) }
            .first { textsOf(it, R.id.title) == listOf("Hand soap 1 L") }.performClick()
        // startedFrom passes over any other activities the main screen started before the detail
        // screen.
        val detail = startedFrom(main, ProductDetailActivity::class.java)

        assertTrue(idleUntil { detail.findViewById<TextView>(R.id.productTitle).text == "Hand soap 1 L" })
        assertEquals("Mild liquid soap", detail.findViewById<TextView>(R.id.productDescription).text)
        // The image loads asynchronously, so the test waits for a drawable, not for a particular
        // picture.
        assertTrue(idleUntil { detail.findViewById<ImageView>(R.id.productImage).drawable != null })
        assertEquals(listOf("Datasheet", "Safety data sheet"), textsOf(detail.findViewById(R.id.documentContainer), R.id.type))

        detail.setThroughDialog(R.id.minimumStock, "5")
        // The product's code is the key for every database check in this test. It must match the
        // product behind the clicked row.
        assertTrue(idleUntil { productDao().getProductInfo("9001234000011")?.minimumStock == 5 })
        detail.setThroughDialog(R.id.targetAmount, "12")
        assertTrue(idleUntil { productDao().getProductInfo("9001234000011")?.targetAmount == 12 })
        assertTrue(idleUntil { detail.shown(R.id.minimumStock) == "5" && detail.shown(R.id.targetAmount) == "12" })
        detail.setThroughDialog(R.id.minimumStock, "99999999999") // the field takes no more digits than an Int holds
        // Eleven nines typed, nine stored: the input keeps at most nine digits, one fewer than
        // Int.MAX_VALUE has.
        assertTrue(idleUntil { productDao().getProductInfo("9001234000011")?.minimumStock == 999999999 })

        detail.findViewById<View>(R.id.addProduct).performClick()
        // One click on add records an order of amount 1 for the product.
        assertTrue(idleUntil { productDao().getProductOrder("9001234000011")?.amount == 1 })
        // the toolbar's cart: the count badge beside the label, not over it
        val badge = detail.findViewById<View>(R.id.vgBadge)
        // Waits until the badge is shown and laid out. Before layout its width is 0 and left and
        // right carry no positions.
        assertTrue(idleUntil { badge.isShown && badge.width > 0 })
        // The badge's left edge must not be left of the right edge of its parent's first child, so
        // the two do not overlap horizontally.
        assertTrue(badge.left >= (badge.parent as ViewGroup).getChildAt(0).right)
    }
}
