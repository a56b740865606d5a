/*
 * Runs a camera screen that continuously decodes 1D barcodes and QR codes and passes each decoded
 * text to ScanViewModel, which handles QR codes and barcodes separately. The view model's streams
 * drive a horizontal list through ScanItemController: they add scanned items, toggle a not-found
 * card and request scrolling, which is debounced. Camera permission is requested in onCreate and
 * checked again on every resume, and the result switches between the live preview and a panel that
 * opens the app settings. CaptureManager is created in onCreate, before onResume, onPause and
 * onDestroy use it, and login status changes rebuild both the options menu and the list.
 */
package com.soltetor.scanner.features.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.features.search.SearchActivity
import com.soltetor.scanner.features.start.ShoppingCartCounter
import com.soltetor.scanner.misc.classes.CountryOrderManager
import com.soltetor.scanner.misc.classes.IntentUtils
import com.soltetor.scanner.misc.extensions.hide
import com.soltetor.scanner.misc.extensions.hideAnimatedIfNoData
import com.soltetor.scanner.misc.extensions.plusAssign
import com.soltetor.scanner.misc.extensions.show
import com.soltetor.scanner.misc.extensions.showAnimatedIfNoData
import com.soltetor.scanner.widget.BadgeMenuItemActionProvider
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_scan.*

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ScanActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ScanActivity::class.java)
        }
    }

    private lateinit var viewModel: ScanViewModel

    @Inject
    lateinit var shoppingCartCounter: ShoppingCartCounter

    private lateinit var capture: CaptureManager
    lateinit var controller: ScanItemController

    /**
     * Gets every decoded result from decodeContinuous. Only the format decides the route: QR_CODE
     * goes to handleQrcode, and every other requested format goes to handleBarcode.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (result.barcodeFormat == BarcodeFormat.QR_CODE) {
                viewModel.handleQrcode(result.text)
            } else {
                viewModel.handleBarcode(result.text)
            }
        }

        // Candidate points found while decoding are ignored, so only finished decodes reach the
        // view model.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        setSupportActionBar(toolbar)
        enableHomeAsUp()

        // This must run before the controller is built, because the controller keeps method
        // references bound to this view model instance.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ScanViewModel::class.java)

        // init recycler view
        controller = ScanItemController(
            onAddProduct = viewModel::addToShoppingCart,
            onRemoveProductNotFound = viewModel::hideProductNotFound,
            onOpenSearch = ::openSearch,
            // Posted, so the scroll starts once the list is laid out with the new models, not inside its old height.
            scrollToPosition = { rvScannedItems.post { rvScannedItems.smoothScrollToPosition(it) } },
            isAddAllowed = { oAuthAccountManager.isLoggedIn() },
            isAllowedCountry = {
                CountryOrderManager.isCountryAllowedToOrder(
                    oAuthAccountManager.user
                )
            }
        )
        rvScannedItems.adapter = controller.adapter
        rvScannedItems.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // init QR scanner
        scannerView.setStatusText("")
        val integrator = IntentIntegrator(this)
            .addExtra(Intents.Scan.SCAN_TYPE, Intents.Scan.MIXED_SCAN)
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES + IntentIntegrator.QR_CODE)
        // the intent is never started, it only configures the capture manager
        val intent = integrator.createScanIntent()

        // CaptureManager wraps scannerView. initializeFromIntent reads the scan settings from the
        // unstarted intent and restores any state from savedInstanceState.
        capture = CaptureManager(this, scannerView)
        capture.initializeFromIntent(intent, savedInstanceState)

        // Each toggle value switches the torch directly. onPause pushes false, so the torch goes
        // off whenever the screen is left.
        toggleFlash.toggleState.observe { state ->
            when (state) {
                true -> scannerView.setTorchOn()
                false -> scannerView.setTorchOff()
            }
        }

        // The permission is reduced to its state. Only GRANTED starts the preview, and any other
        // state shows the permission panel.
        RealRxPermission.getInstance(this)
            .request(Manifest.permission.CAMERA)
            .map {
                it.state()
            }.observe { state ->
                if (state == Permission.State.GRANTED) {
                    startScanView()
                } else {
                    showPermissionDeniedInfo()
                }
            }

        // On true, the list is shown and then the card flag is set. On false, the flag is cleared
        // only inside the lambda passed to hideAnimatedIfNoData, not right away.
        viewModel.productNotFound().observe { productNotFound ->
            if (productNotFound) {
                rvScannedItems.showAnimatedIfNoData()
                controller.showProductNotFound = true
            } else {
                rvScannedItems.hideAnimatedIfNoData {
                    controller.showProductNotFound = false
                }
            }
        }

        viewModel.scanItems()
            .observe { scanItem ->

                rvScannedItems.showAnimatedIfNoData()

                controller += scanItem
            }

        // For example, three scroll requests 100 ms apart cause a single scroll, to the last
        // requested item, 250 ms after the third request.
        viewModel.scrollToItem().debounce(250, TimeUnit.MILLISECONDS) // only scroll when new items are not added for a while
            .observe { scrollTo ->
                controller.scrollToItem(scrollTo)
            }

        shoppingCartCounter.observeCount(this)

        // Decoding is registered here, but the scanner only resumes once startScanView calls
        // capture.onResume.
        scannerView.decodeContinuous(callback)

        // distinctUntilChanged drops repeated equal statuses. observeOn keeps the menu
        // invalidation and the model rebuild on the main thread.
        oAuthAccountManager.status.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
            .observe {
                invalidateOptionsMenu()
                controller.requestModelBuild()
            }
    }

    override fun onResume() {
        super.onResume()

        // check camera permission again
        if (RealRxPermission.getInstance(this).isGranted(Manifest.permission.CAMERA)) {
            startScanView()
        } else {
            showPermissionDeniedInfo()
        }
    }

    override fun onPause() {
        capture.onPause()
        // Resets the toggle, so the flash is off again when the preview resumes.
        toggleFlash.toggleState += false
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan, menu)

        // findItem returns null if menu_scan lacks this id, and then the !! on the next line
        // throws.
        shoppingCartCounter.menuItem = menu.findItem(R.id.menu_shopping_cart)

        val menuItem = shoppingCartCounter.menuItem!!
        val actionProvider = MenuItemCompat.getActionProvider(menuItem)
        // Only a BadgeMenuItemActionProvider gets the login and country flags.
        // invalidateOptionsMenu in the status observer reruns this method, so the flags follow
        // login changes.
        if (actionProvider is BadgeMenuItemActionProvider) {
            actionProvider.actionAllowed = oAuthAccountManager.isLoggedIn()
            actionProvider.allowedCountry =
                CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)
        }

        return super.onCreateOptionsMenu(menu)
    }

    fun openSearch() {
        startActivity(SearchActivity.newIntent(this))
    }

    private fun startScanView() {
        // start QR scanner
        capture.onResume()

        // show camera preview
        scannerView.show()

        // hide info about permission
        vgPermissionDeniedInfo.visibility = View.GONE
        // The flash toggle is shown only together with a running preview. showPermissionDeniedInfo
        // hides it again.
        toggleFlash.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The capture manager is released after super.onDestroy, as the last step of teardown.
        capture.onDestroy()
    }

    /**
     * This runs on every resume without permission. Setting the listener again replaces the
     * previous one, so repeated calls do not stack clicks.
     */
    private fun showPermissionDeniedInfo() {
        // show info about permission
        vgPermissionDeniedInfo.visibility = View.VISIBLE

        // hide flash
        toggleFlash.hide()

        // hide camera preview
        scannerView.hide()

        // open the app settings on click
        btOpenSettings.setOnClickListener {
            startActivity(IntentUtils.getAppSettingsIntent())
        }
    }
}
