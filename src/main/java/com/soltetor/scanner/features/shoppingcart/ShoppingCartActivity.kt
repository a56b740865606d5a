/*
 * Shows the shopping cart as a list of ordered products from the view model, with a place-order
 * button and a share menu action. onCreate passes three row callbacks to the controller: open the
 * product detail, confirm a delete, and forward amount changes to the view model. It then observes
 * the cart data to refill the list and show or hide the button. onResume sets the button label and
 * enabled state, and whether amounts may be edited, from the account manager's login state and the
 * user's country. A click checks login through the injected token authenticator: logged-in users
 * confirm and place the order, and everyone else gets the login sheet.
 */
package com.soltetor.scanner.features.shoppingcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.login.LoginChoiceBottomSheetDialog
import com.soltetor.scanner.misc.classes.CountryOrderManager
import com.soltetor.scanner.misc.extensions.showOkCancelDialog
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.widget.decorations.OptionalDividerItemDecoration
import com.soltetor.storage.entity.InfoOrderProduct
import javax.inject.Inject

class ShoppingCartActivity : BaseActivity() {

    private lateinit var controller: ShoppingCartController

    @Inject
    lateinit var soltetorTokenAuthenticator: SoltetorTokenAuthenticator

    internal lateinit var viewModel: ShoppingCartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shopping_cart)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        enableHomeAsUp()
        enableTitleText(R.string.shoppingcart_title)

        viewModel = ViewModelProvider(this, viewModelFactory)[ShoppingCartViewModel::class.java]

        // Amount changes go straight to the view model without a dialog, while deletes pass
        // through showDeleteDialog first.
        controller = ShoppingCartController(
                this::showProductDetail,
                this::showDeleteDialog,
                viewModel::updateOrderAmount
        )

        findViewById<RecyclerView>(R.id.shoppingCartList).adapter = controller.adapter
        findViewById<RecyclerView>(R.id.shoppingCartList).layoutManager = LinearLayoutManager(this)
        // The divider decoration asks the controller's hasItems each time to decide whether
        // dividers are visible, so an empty list draws none.
        findViewById<RecyclerView>(R.id.shoppingCartList).addItemDecoration(
                OptionalDividerItemDecoration(this,
                        validateVisibility = { controller.hasItems }))


        findViewById<MaterialButton>(R.id.placeOrder).setOnClickListener {
            if (soltetorTokenAuthenticator.isLoggedIn()) {
                showOkCancelDialog(
                        titleResID = R.string.shoppingcart_button_title,
                        textResID = R.string.shoppingcart_alert_condition_title,
                        positiveAction = {
                            observe(viewModel.placeOrder()
                                    .doOnSubscribe { findViewById<MaterialButton>(R.id.placeOrder).isEnabled = false }) { success ->
                                findViewById<MaterialButton>(R.id.placeOrder).isEnabled = !success
                                // The result screen opens for both outcomes, and the success flag
                                // tells it which one to show.
                                startActivity(ProductOrderResultActivity.newIntent(this, success))
                            }
                        }
                )
            } else {
                LoginChoiceBottomSheetDialog(this).show()
            }
        }


        observe(viewModel.shoppingCartData) {
            // A mutable copy is handed over because the controller also removes rows locally in
            // showDeleteDialog.
            controller.products = it.toMutableList()

            //hide the place order button when cart is empty
            findViewById<MaterialButton>(R.id.placeOrder).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * On confirmation the order is deleted in the view model and the row is removed from the
     * controller right away, without waiting for new cart data.
     */
    internal fun showDeleteDialog(infoOrderProduct: InfoOrderProduct) {
        showOkCancelDialog(
                titleResID = R.string.shoppingcart_dialog_delete_title,
                textResID = R.string.shoppingcart_dialog_delete_text,
                positiveAction = {
                    viewModel.deleteOrder(infoOrderProduct)
                    controller.removeOrder(infoOrderProduct)
                })
    }

    override fun onResume() {
        super.onResume()

        // This runs in onResume, so coming back from login updates the label from the login prompt
        // to the order title.
        findViewById<MaterialButton>(R.id.placeOrder).text = getString(
                if (oAuthAccountManager.isLoggedIn()) R.string.shoppingcart_button_title
                else R.string.login_button_title_from_shoppingcart
        )

        val isLoggedIn = oAuthAccountManager.isLoggedIn()
        // When logged in, the button and amount editing both follow the country check. When logged
        // out, the button stays enabled so a tap opens the login sheet, but amounts stay locked.
        if (isLoggedIn) {
            val isAllowed = CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)
            findViewById<MaterialButton>(R.id.placeOrder).isEnabled = isAllowed
            controller.isChangeValueAllowed = isAllowed
        } else {
            findViewById<MaterialButton>(R.id.placeOrder).isEnabled = true
            controller.isChangeValueAllowed = false
        }
    }

    internal fun showProductDetail(productUid: String) {
        startActivity(ProductDetailActivity.newIntent(this, productUid))
    }

    /**
     * inflate returns Unit, so the comparison is always true and the result is whatever super
     * returns.
     */
    override fun onCreateOptionsMenu(menu: Menu) =
            menuInflater.inflate(R.menu.menu_shopping_cart, menu) != null &&
                    super.onCreateOptionsMenu(menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_share) {
            shareShoppingCart()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun shareShoppingCart() {
        // Each product becomes one line; for example, amount 2 gives "2x description - itemNumber
        // - referenceNumber".
        val products = controller.products ?: return
        val textToShare = products.map { product ->
            "${product.amount}x ${product.description} - ${product.itemNumber} - ${product.referenceNumber}"
        }
        // An empty cart opens no chooser.
        if (textToShare.isEmpty()) return

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, textToShare.joinToString(separator = "\n"))
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.common_share))
        startActivity(shareIntent)
    }

    companion object {
        /**
         * The cart screen needs no extras because its content comes from the view model.
         */
        fun newIntent(context: Context) = Intent(context, ShoppingCartActivity::class.java)
    }
}
