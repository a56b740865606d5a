/*
 * Drives the start screen: a history list fed by MainViewModel through HistoryController, floating
 * buttons that open the scan, more, login and logout flows, and an options menu with search and a
 * shopping-cart badge. onCreate builds the view model and controller and wires the observers.
 * onResume subscribes to login status, which swaps the profile and logout buttons and sets cart
 * permissions, and onPause disposes that subscription. ShoppingCartCounter.menuItem and menuSearch
 * are filled only in onCreateOptionsMenu, so earlier callbacks must handle their absence. Config
 * data from EnvironmentRepo starts the update check.
 */
package com.soltetor.scanner.features.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import at.norvatix.gdpr.GDPRPolicyManager
import at.norvatix.gdpr.PolicyUpdateDialogFragment
import at.norvatix.inappupdater.ForceUpdateProvider
import at.norvatix.inappupdater.InAppUpdateManager

import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.gdpr.PolicyAcceptDialogFragment
import com.soltetor.scanner.features.login.LoginChoiceBottomSheetDialog
import com.soltetor.scanner.features.more.MoreActivity
import com.soltetor.scanner.features.scan.ScanActivity
import com.soltetor.scanner.features.search.SearchActivity
import com.soltetor.scanner.features.tutorial.TutorialActivity
import com.soltetor.scanner.misc.classes.CountryOrderManager
import com.soltetor.scanner.misc.classes.EnvironmentRepo
import com.soltetor.scanner.misc.extensions.openPlayStoreForApp
import com.soltetor.scanner.misc.extensions.showOkCancelDialog
import com.soltetor.scanner.widget.BadgeMenuItemActionProvider
import com.soltetor.scanner.widget.decorations.OptionalDividerItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import timber.log.Timber

/**
 * Shows the history of the scanned products and allows to scan new ones
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var environmentRepo: EnvironmentRepo

    /**
     * Receives this activity's click handlers and the view model's reorder and retry callbacks,
     * and turns products into adapter items.
     */
    private lateinit var controller: HistoryController
    private lateinit var viewModel: MainViewModel
    /**
     * Starts empty so onPause can dispose it even if no subscription was made.
     */
    private var loginStatusDisposable: Disposable = Disposables.empty()
    /**
     * Stays uninitialized until the options menu is inflated.
     */
    private lateinit var menuSearch: MenuItem
    private lateinit var inAppUpdateManager: InAppUpdateManager

    @Inject
    lateinit var shoppingCartCounter: ShoppingCartCounter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        controller = HistoryController(
            this, ::showProductDetail, ::showDeleteDialog, viewModel::updateProductOrder, viewModel::retryProductLoading
        )

        historyList.adapter = controller.adapter
        historyList.layoutManager = LinearLayoutManager(this)
        // The divider lambda reads controller.hasItems each time it is asked, so dividers follow
        // the current list rather than the state at creation.
        historyList.addItemDecoration(
            OptionalDividerItemDecoration(this) { controller.hasItems }
        )

        // The products and the enabled state are driven by two separate observers of the same
        // history source.
        observe(viewModel.historyList) { controller.products = it }
        observe(viewModel.historyList) {
            // Every action that opens another screen or changes data is disabled while the history
            // is loading and enabled again on success or error.
            val isNotLoading = it !is Resource.Loading
            fabProfile.isEnabled = isNotLoading
            fabScan.isEnabled = isNotLoading
            // The cart menu item is null until onCreateOptionsMenu runs, so this update is skipped
            // then.
            shoppingCartCounter.menuItem?.isEnabled = isNotLoading
            // the options menu may not have been created yet
            if (::menuSearch.isInitialized) {
                menuSearch.isEnabled = isNotLoading
            }
        }

        shoppingCartCounter.observeCount(this)

        fabMore.setOnClickListener {
            startActivity(MoreActivity.newIntent(this))
        }

        fabScan.setOnClickListener {
            startActivity(ScanActivity.newIntent(this))
        }

        fabProfile.setOnClickListener {
            LoginChoiceBottomSheetDialog(this).show()
        }

        fabLogout.setOnClickListener {
            showLogoutDialog()
        }

        // Only the tutorial is started here, and MainActivity stays underneath it.
        if (viewModel.shouldShowTutorialScreen) {
            openTutorialScreen()
        }

        // Only successful config results with a non-null minimum version start the update flow, so
        // loading and error states change nothing.
        observe(environmentRepo.configData.observeOn(AndroidSchedulers.mainThread())) {
            if (it is Resource.Success) {
                val minVersionCodeRemote = it.data.minVersionCode
                if (minVersionCodeRemote != null) {
                    initInAppUpdate(minVersionCodeRemote)
                }
            }
        }
        // Called after the observer is attached, so the observer is already subscribed when load()
        // runs.
        environmentRepo.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        // Re-subscribed on every resume because onPause disposes it, which keeps the buttons
        // current after a login or logout made on another screen.
        loginStatusDisposable = viewModel.isLoggedIn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fabLogout.visibility = if (it) View.VISIBLE else View.GONE
                fabProfile.visibility = if (it) View.GONE else View.VISIBLE
                // Runs on each login status emission, in addition to the reload at the end of
                // onResume.
                viewModel.reloadProductsIfNecessary()
                setupShoppingCartButtons(it)
            }

        // A zero timestamp means no acceptance has been recorded, so the first-time accept dialog
        // wins and the update dialog is shown only once some acceptance exists.
        if (GDPRPolicyManager.instance().policyAccepted == 0L) {
            PolicyAcceptDialogFragment.newInstance(R.style.App_Widget_AlertDialog)
                .show(supportFragmentManager)
        } else if (GDPRPolicyManager.instance().shouldShowPolicy()) {
            PolicyUpdateDialogFragment.newInstance(R.style.App_Widget_AlertDialog)
                .show(supportFragmentManager)
        }

        Timber.d("ProductFetch: ${oAuthAccountManager.account?.name}")
        viewModel.reloadProductsIfNecessary()
    }

    /**
     * Does nothing until the cart menu item exists; onCreateOptionsMenu sets the same provider
     * flags when the menu is built.
     */
    private fun setupShoppingCartButtons(isLoggedIn: Boolean) {
        val menuItem = shoppingCartCounter.menuItem ?: return
        val provider: BadgeMenuItemActionProvider? =
            MenuItemCompat.getActionProvider(menuItem) as? BadgeMenuItemActionProvider
        // Logged-in users may change quantities only if their country may order, and logged-out
        // users may never change them.
        if (isLoggedIn) {
            val user = oAuthAccountManager.user
            controller.isChangeValueAllowed = CountryOrderManager.isCountryAllowedToOrder(user)
            provider?.actionAllowed = true
            provider?.allowedCountry = CountryOrderManager.isCountryAllowedToOrder(user)
        } else {
            controller.isChangeValueAllowed = false
            provider?.actionAllowed = false
            provider?.allowedCountry = false
        }
    }

    /**
     * The entry is removed only when the dialog's OK button is pressed.
     */
    private fun showDeleteDialog(referenceNumber: String, historySection: HistorySection) {
        showOkCancelDialog(
            R.string.shoppingcart_dialog_delete_title,
            R.string.shoppingcart_dialog_delete_text,
            { viewModel.deleteFromHistory(referenceNumber, historySection) }
        )
    }

    override fun onPause() {
        // Disposed before super.onPause so no status update touches the views while the activity
        // is paused.
        loginStatusDisposable.dispose()
        super.onPause()
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.history_auth_logout_alert_title)
            setTitle(R.string.common_logout)
            // Only the positive button logs out; cancel just closes the dialog.
            setPositiveButton(R.string.common_logout) { _, _ -> viewModel.logout() }
            setNegativeButton(android.R.string.cancel) { d, _ -> d.cancel() }
        }.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        shoppingCartCounter.menuItem = menu.findItem(R.id.menu_shopping_cart)
        menuSearch = menu.findItem(R.id.menu_search)
        val provider: BadgeMenuItemActionProvider? =
            MenuItemCompat.getActionProvider(shoppingCartCounter.menuItem!!) as? BadgeMenuItemActionProvider
        // Reads the login state directly because the status subscription may have emitted before
        // this menu existed.
        provider?.actionAllowed = oAuthAccountManager.isLoggedIn()
        provider?.allowedCountry =
            CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Search is consumed by returning true, and every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.menu_search) {
        startActivity(SearchActivity.newIntent(this))
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun openTutorialScreen() {
        startActivity(TutorialActivity.newIntent(this))
    }

    private fun showProductDetail(productUid: String) {
        startActivity(ProductDetailActivity.newIntent(this, productUid))
    }

    private fun initInAppUpdate(minAppVersionCodeRemote: Int) {
        // Compared against the remote minimum, so with a remote value of 340 the hint is shown,
        // while 334 or lower leaves it hidden.
        val currentVersionCode = 334
        Timber.i("initInAppUpdate minAppVersionCodeRemote $minAppVersionCodeRemote currentVersionCode $currentVersionCode")

        // Show update hint
        if (currentVersionCode < minAppVersionCodeRemote) {
            llForceUpdate.visibility = View.VISIBLE
            btnForceUpdate.setOnClickListener {
                // Opens the store page for this package id.
                openPlayStoreForApp("com.soltetor.scan")
            }
        }

        // Observe in-app updates
        inAppUpdateManager = InAppUpdateManager(this, object : ForceUpdateProvider {
            override fun requestUpdateShouldBeImmediate(
                availableVersionCode: Int,
                doUpdate: () -> Unit
            ) {
                Timber.i("initInAppUpdate - ForceUpdate $currentVersionCode - $minAppVersionCodeRemote - $availableVersionCode")
                // Updates immediately only if this build is below the minimum and the offered
                // version reaches it, so with a minimum of 340, version 339 is refused and 340 is
                // accepted.
                if (currentVersionCode < minAppVersionCodeRemote && availableVersionCode >= minAppVersionCodeRemote) {
                    doUpdate()
                }
            }
        })
        observe(inAppUpdateManager.observeInAppUpdateStatus()) { currentStatus ->
            Timber.i(
                "initInAppUpdate - versionCode ${currentStatus.availableVersionCode} " +
                        "isDownloading ${currentStatus.isDownloading} - isUpdateInProgress ${currentStatus.isUpdateInProgress}"
            )
            // A pending update is started as soon as the status reports it.
            if (currentStatus.isUpdatePending) {
                inAppUpdateManager.startUpdate(1)
            }
        }
    }

    companion object {
        /**
         * Brings an existing MainActivity back to the top of the current task and closes the
         * activities above it.
         */
        fun newIntentClearTop(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /**
         * Starts MainActivity in a new task after clearing the old one, so back navigation cannot
         * return to earlier screens.
         */
        fun newIntentClearTask(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
}
