/*
 * Inflates every layout named in the layouts table under the app theme. For each one it checks
 * that every listed id is found in it, and for the layout/id pairs in types, that the found view
 * is an instance of the expected class. Layouts and ids are resolved by name at run time, so a
 * renamed or removed resource fails with a message naming the layout and the id.
 */
package com.soltetor.scanner

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import at.norvatix.gdpr.widget.ServicesView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.soltetor.scanner.widget.Stepper
import com.soltetor.scanner.widget.ToggleFloatingActionButton
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /** Layouts and the ids the code looks up or binds in them. */
    private val layouts = mapOf(
        "activity_main" to "toolbar historyList fabProfile fabScan fabMore fabLogout llForceUpdate btnForceUpdate",
        "activity_product_detail" to "toolbar toolbarLogo productTitle productDescription productImage documentContainer addProduct minimumStock targetAmount",
        "view_amount_edit" to "prefix value editValue", "dialog_number_input" to "input", "item_document_type" to "type",
        "activity_document" to "toolbar toolbarLogo documentList btnOpen btnShare", "document_row_item" to "language checked",
        "activity_login" to "toolbar toolbarLogo etEmail etPassword btLogin btPasswordForget progress",
        "dialog_login_choice" to "tvNewCustomer tvLogin tvRegister",
        "activity_register" to "toolbar toolbarLogo etEmail etPassword etFirstName etLastName etCustomerNumber tiEmail tiPassword tiFirstName tiLastName tiCustomerNumber spinnerUserType spinnerCountry swAcceptPolicy btRegister progress",
        "activity_polling" to "vgRoot btOpenEmailClient btCancel btResend",
        "activity_scan" to "toolbar toolbarLogo rvScannedItems scannerView toggleFlash vgPermissionDeniedInfo btOpenSettings",
        "item_scan_product" to "addProduct title referenceNumber showDetails vgProductCard", "listitem_scan_link" to "openLink title",
        "item_scan_product_not_found" to "remove search", "activity_search" to "toolbar searchResultList search",
        "activity_shopping_cart" to "toolbar toolbarLogo shoppingCartList placeOrder",
        "activity_product_order_result" to "resultIcon resultTitle resultText close retryOrder",
        "activity_more" to "toolbar toolbarLogo rvContent tvVersion vgLastSync tvLastSync", "activity_profile" to "toolbar toolbarLogo rvContent",
        "model_text_only" to "tvTitle", "item_profile" to "tvField tvValue", "item_profile_button" to "",
        "activity_tutorial" to "toolbar viewPager", "fragment_tutorial" to "tvTutorialTitle tvTutorialDescription ivTutorialImage",
        "item_products_product" to "title description information minimumStock targetAmount stepper imageView count action_increment action_decrement",
        "action_badged_shopping_cart" to "vgBadgeCart vgBadge tvShoppingCartCount",
        "item_empty" to "emptyIcon emptyTitle emptyText", "item_error" to "errorIcon errorTitle errorText retryButton",
        "item_header" to "", "item_header_colored" to "", "item_loading" to "loadingText", "simple_spinner_item" to "", "spinner_selected_item" to "",
        "gdpr_policy_fragment_opt_in" to "service_list action_enable_services",
        "dialog_view_account_loading" to "", "dialog_view_account" to "", "dialog_view_add_account" to ""
    )

    /** The custom views the code casts to. */
    private val types = mapOf(
        "item_products_product/stepper" to Stepper::class.java, "activity_scan/toggleFlash" to ToggleFloatingActionButton::class.java,
        "activity_scan/scannerView" to DecoratedBarcodeView::class.java, "activity_more/rvContent" to EpoxyRecyclerView::class.java,
        "activity_profile/rvContent" to EpoxyRecyclerView::class.java, "activity_search/search" to SearchView::class.java,
        "gdpr_policy_fragment_opt_in/service_list" to ServicesView::class.java
    )

    /**
     * Runs through all layouts in one test, so the first missing layout or id stops the run and
     * the rest are not checked.
     */
    @Test
    fun eachLayoutInflatesUnderTheAppThemeWithTheIdsTheCodeReads() {
        val app = RuntimeEnvironment.getApplication()
        // The ContextThemeWrapper gives the inflated views AppTheme, so theme attributes the
        // layouts refer to resolve against it and not against the bare application context.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        layouts.forEach { (layout, ids) ->
            val layoutId = app.resources.getIdentifier(layout, "layout", app.packageName)
            assertTrue("layout $layout", layoutId != 0)
            // With a FrameLayout parent and attachToRoot false, the root's layout parameters are
            // built from its XML attributes, but the view is not added to that parent.
            val root = inflater.inflate(layoutId, FrameLayout(app), false)
            // Entries such as "" split into a single empty string, which the filter drops, so
            // those layouts are only checked for inflating.
            ids.split(" ").filter { it.isNotEmpty() }.forEach { id ->
                val view: View? = root.findViewById(app.resources.getIdentifier(id, "id", app.packageName))
                assertNotNull("$layout: $id", view)
                // The key joins the layout and id with a slash, e.g. "activity_scan/toggleFlash".
                // Pairs absent from types need only exist. Here view is non-null because
                // assertNotNull has already passed.
                types["$layout/$id"]?.let { assertTrue("$layout: $id is ${view!!.javaClass}", it.isInstance(view)) }
            }
        }
    }
}
