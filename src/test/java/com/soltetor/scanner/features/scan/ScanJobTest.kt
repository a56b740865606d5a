/*
 * Tests the scan screen, opened from the main screen, by feeding decoded barcodes straight into
 * zxing's result handler rather than through a camera. Before each test the server starts and
 * RealRxPermission's static instance is cleared. The tests cover a product EAN shown as a single
 * card and added to the order, the torch toggle, QR codes holding a link or an article number, an
 * unknown code's not-found card, and the settings shortcut shown when the camera permission is
 * missing. Cards are read back as the title texts of the scanned-items list, and lookups are
 * awaited with idleUntil.
 */
package com.soltetor.scanner.features.scan

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.R
import com.soltetor.scanner.features.login.LoginChoiceBottomSheetDialog
import com.soltetor.scanner.features.search.SearchActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.logIn
import com.soltetor.scanner.productDao
import com.soltetor.scanner.startWithProducts
import com.soltetor.scanner.startedFrom
import com.soltetor.scanner.textsOf
import com.vanniktech.rxpermission.RealRxPermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.zxing.client.android.R as ZxingR

@RunWith(RobolectricTestRunner::class)
class ScanJobTest {
    @Before fun setUp() {
        Backend.start()
        // RealRxPermission keeps the first Application it saw; each test has a fresh one.
        RealRxPermission::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After fun stopServer() = Backend.stop()

    /** What zxing does with a decoded camera frame: hands the result to the view's callback through its result handler. */
    private fun ScanActivity.decoded(text: String, format: BarcodeFormat) {
        val barcodeView = findViewById<DecoratedBarcodeView>(R.id.scannerView).barcodeView
        // The view's private resultHandler is reached through reflection; the message carries a
        // BarcodeResult with only the text and format set.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        handler.obtainMessage(ZxingR.id.zxing_decode_succeeded, BarcodeResult(Result(text, null, null, format), null)).sendToTarget()
    }

    /**
     * The title text of each card in the scanned-items list, in list order.
     */
    private fun ScanActivity.cards() = textsOf(findViewById(R.id.rvScannedItems), R.id.title)

    private fun openScan(): ScanActivity {
        // Starts the main screen with products loaded, presses the scan button and returns the
        // ScanActivity it started.
        val main = startWithProducts()
        main.findViewById<View>(R.id.fabScan).performClick()
        return startedFrom(main, ScanActivity::class.java)
    }

    @Test
    fun scanJob() {
        // With the camera permission granted, the permission-denied panel stays hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        logIn()
        val scan = openScan()
        assertEquals(View.GONE, scan.findViewById<View>(R.id.vgPermissionDeniedInfo).visibility)

        scan.decoded("9001234000011", BarcodeFormat.EAN_13)
        // The same code twice must still give one card.
        scan.decoded("9001234000011", BarcodeFormat.EAN_13) // the next frame, before the lookup answered
        assertTrue(idleUntil { scan.cards() == listOf("Hand soap 1 L") })
        // The scan is recorded in the product database with a scannedAt time.
        assertTrue(idleUntil { productDao().getProductInfo("9001234000011")?.scannedAt != null })
        val cards = scan.findViewById<RecyclerView>(R.id.rvScannedItems)
        assertTrue("the card is shown at its height", idleUntil { cards.getChildAt(0).height > 0 })

        // Adding from the card writes an order of amount 1 for that EAN.
        cards.findViewById<View>(R.id.addProduct).performClick()
        assertTrue(idleUntil { productDao().getProductOrder("9001234000011")?.amount == 1 })
        assertEquals(listOf("Hand soap 1 L"), scan.cards()) // one card for both frames

        var torch = false
        // The listener records the torch state, so each tap of the flash button must switch it.
        scan.findViewById<DecoratedBarcodeView>(R.id.scannerView).setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() { torch = true }
            override fun onTorchOff() { torch = false }
        })
        scan.findViewById<View>(R.id.toggleFlash).performClick()
        assertTrue(torch)
        scan.findViewById<View>(R.id.toggleFlash).performClick()
        assertTrue(!torch)
    }

    /** A QR code with a product link gives a link card, one with an article number the product; an unknown code the not-found card. */
    @Test
    fun qrLinkArticleNumberAndUnknownCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = openScan()
        scan.decoded("https://www.soltetor.com/product/30100100", BarcodeFormat.QR_CODE)
        // A product link gives a link card titled with the site's domain.
        assertTrue(idleUntil { scan.cards() == listOf("soltetor.com") })
        scan.findViewById<View>(R.id.openLink).performClick()
        val link = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.soltetor.com/product/30100100", link.action to link.dataString)

        // The article number between the dashes finds the product; the line after it is not part
        // of the lookup.
        scan.decoded("SOL-2403-A-30100100-7\nLot 12", BarcodeFormat.QR_CODE)
        assertTrue(idleUntil { scan.cards() == listOf("soltetor.com", "Nitrile gloves M") })
        // The second card's add button; without logIn in this test, it opens the login choice
        // sheet instead.
        scan.findViewById<RecyclerView>(R.id.rvScannedItems).getChildAt(1).findViewById<View>(R.id.addProduct).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginChoiceBottomSheetDialog)

        scan.decoded("4000000000006", BarcodeFormat.EAN_13)
        // An unknown EAN gives the not-found card, recognised by its remove button.
        assertTrue(idleUntil { scan.findViewById<View>(R.id.remove) != null })
        scan.findViewById<View>(R.id.search).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
        // Removing the not-found card leaves the two earlier cards in their order.
        scan.findViewById<View>(R.id.remove).performClick()
        assertTrue(idleUntil { scan.findViewById<View>(R.id.remove) == null })
        assertEquals(listOf("soltetor.com", "Nitrile gloves M"), scan.cards())
        ScanProductNotFoundModel_().reset() // a model made ready for reuse
    }

    @Test
    fun deniedCameraShowsTheWayToTheAppSettings() {
        // No camera permission was granted, so the denied panel is visible.
        val scan = openScan()
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.vgPermissionDeniedInfo).visibility)
        scan.findViewById<View>(R.id.btOpenSettings).performClick()
        val settings = shadowOf(scan).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent opens this app's details through a package: URI.
        assertEquals("package:${BuildConfig.APPLICATION_ID}", settings.dataString)
    }
}
