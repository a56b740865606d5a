/*
 * Shows one product, chosen by the UID in the launching intent, and lets the user set a minimum
 * stock and a target amount and add the product to the shopping cart. onCreate subscribes each
 * view-model stream to its view, so every emission redraws that part of the screen. The edit
 * buttons read the current value, open a number dialog and pass the entered number back to the
 * view model. Add clicks go through a debounced subject that restores the button colour. Account
 * status changes rebuild the options menu and re-check whether the add button is shown.
 */
package com.soltetor.scanner.features.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.features.document.DocumentLanguage
import com.soltetor.scanner.features.document.LanguageActivity
import com.soltetor.scanner.features.start.ShoppingCartCounter
import com.soltetor.scanner.misc.classes.CountryOrderManager
import com.soltetor.scanner.widget.BadgeMenuItemActionProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_product_detail.*
import kotlinx.android.synthetic.main.dialog_number_input.view.*
import kotlinx.android.synthetic.main.item_document_type.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductDetailActivity : BaseActivity() {
    @Inject
    lateinit var shoppingCartCounter: ShoppingCartCounter

    /**
     * Emits once per add click; the debounced subscription in onCreate listens to it.
     */
    private val buttonSubject = PublishSubject.create<Unit>()
    private lateinit var viewModel: ProductDetailViewModel

    companion object {
        private const val EXTRA_PRODUCT_UID = "extra_product_uid"

        /**
         * The UID extra set here is required: without it onCreate returns before creating the view
         * model or attaching any observer or click listener.
         */
        fun newIntent(context: Context, productUid: String): Intent {
            return Intent(context, ProductDetailActivity::class.java).putExtra(EXTRA_PRODUCT_UID, productUid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        setSupportActionBar(toolbar)
        enableHomeAsUp()
        // The layout and toolbar are already set, so a missing UID leaves an empty screen rather
        // than closing the activity.
        val productUid = intent.getStringExtra(EXTRA_PRODUCT_UID) ?: return
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductDetailViewModel::class.java)
        viewModel.loadProduct(productUid)
        observe(viewModel.title) { productTitle.text = it }
        observe(viewModel.description) { productDescription.visibility = if (it.isNotBlank()) View.VISIBLE else View.GONE; productDescription.text = it }
        observe(viewModel.image) { Glide.with(productImage).load(it).into(productImage) }
        // Removes all rows before rebuilding, so each emission replaces the list instead of
        // appending to it.
        observe(viewModel.documents) { documents ->
            documentContainer.removeAllViews()
            documents.forEach { (type, values) ->
                val documentView = layoutInflater.inflate(R.layout.item_document_type, documentContainer, false)
                documentView.type.text = type
                // Language codes are lowercased and copied into an ArrayList the same size as the
                // values, then handed to LanguageActivity.
                val languages = values.mapTo(ArrayList(values.size)) { DocumentLanguage(it.languageCode.toLowerCase(), it.url, it.description) }
                // The title is read from productTitle when the row is clicked, so a type "Manual"
                // on product "Pump" opens with "Manual - Pump".
                documentView.setOnClickListener { this@ProductDetailActivity.startActivity(LanguageActivity.newIntent(this@ProductDetailActivity, type, type + " - " + productTitle.text, languages)) }
                documentContainer.addView(documentView)
            }
        }
        observe(viewModel.minimumStock) { minimumStock.findViewById<TextView>(R.id.value).text = it.toString() }
        // Without a minimum, the prefix and value are hidden and the button offers to set one;
        // with one, both show and the button offers to edit it.
        observe(viewModel.hasMinimumStock) { hasMinimumStock ->
            minimumStock.findViewById<TextView>(R.id.prefix).visibility = if (hasMinimumStock) View.VISIBLE else View.GONE
            minimumStock.findViewById<TextView>(R.id.value).visibility = if (hasMinimumStock) View.VISIBLE else View.GONE
            val text = if (hasMinimumStock) R.string.productdetails_edit_min_value else R.string.productdetails_set_min_value
            minimumStock.findViewById<Button>(R.id.editValue).text = getString(text)
        }
        observe(viewModel.targetAmount) { targetAmount.findViewById<TextView>(R.id.value).text = it.toString() }
        observe(viewModel.hasTargetAmount) { hasTargetAmount ->
            targetAmount.findViewById<TextView>(R.id.prefix).visibility = if (hasTargetAmount) View.VISIBLE else View.GONE
            targetAmount.findViewById<TextView>(R.id.value).visibility = if (hasTargetAmount) View.VISIBLE else View.GONE
            val text = if (hasTargetAmount) R.string.productdetails_edit_soll_value else R.string.productdetails_set_soll_value
            targetAmount.findViewById<Button>(R.id.editValue).text = getString(text)
        }
        minimumStock.findViewById<TextView>(R.id.prefix).text = getString(R.string.productdetails_min_value_prefix)
        minimumStock.findViewById<Button>(R.id.editValue).setOnClickListener {
            // blockingFirst blocks until minimumStock emits. That value becomes the dialog hint.
            val min = viewModel.minimumStock.blockingFirst()
            showNumberInputDialog(R.string.productdetails_alert_min_title, R.string.productdetails_alert_min_placerholder, min) {
                viewModel.setMinimumStock(it)
            }
        }
        targetAmount.findViewById<TextView>(R.id.prefix).text = getString(R.string.productdetails_soll_value_prefix)
        targetAmount.findViewById<Button>(R.id.editValue).setOnClickListener {
            val amount = viewModel.targetAmount.blockingFirst()
            showNumberInputDialog(R.string.productdetails_alert_soll_title, R.string.productdetails_alert_soll_placerholder, amount) {
                viewModel.setTargetAmount(it)
            }
        }
        addProduct.setOnClickListener {
            viewModel.addToShoppingCart()
            // Turns the button to the success colour on every click. The debounced subscriber
            // resets it only 1500 ms after the last click, so rapid clicks keep it highlighted.
            addProduct.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProductDetailActivity, R.color.colorAddSuccess))
            buttonSubject.onNext(Unit)
        }
        shoppingCartCounter.observeCount(this)
        // Restores the add button colour once clicks have paused for a moment
        buttonSubject.debounce(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { addProduct.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProductDetailActivity, R.color.colorPrimary)) }
        setupFab()
        // distinctUntilChanged keeps repeated identical statuses from rebuilding the menu and
        // button.
        observe(oAuthAccountManager.status
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())) {
            invalidateOptionsMenu()
            setupFab()
        }
    }

    private fun setupFab() {
        // The add button appears only for a logged-in user whose country is allowed to order;
        // either check failing hides it.
        if (oAuthAccountManager.isLoggedIn() && CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)) {
            addProduct.show()
        } else {
            addProduct.hide()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_detail, menu)
        // The counter keeps this menu item for its badge. The !! below depends on
        // menu_product_detail containing menu_shopping_cart.
        shoppingCartCounter.menuItem = menu.findItem(R.id.menu_shopping_cart)
        val actionProvider = MenuItemCompat.getActionProvider(shoppingCartCounter.menuItem!!)
        (actionProvider as? BadgeMenuItemActionProvider)?.run {
            actionAllowed = oAuthAccountManager.isLoggedIn()
            allowedCountry = CountryOrderManager.isCountryAllowedToOrder(oAuthAccountManager.user)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A hintValue of 0 means no current value, so the hint resource is shown instead of a number.
     */
    private fun showNumberInputDialog(titleId: Int, hintId: Int, hintValue: Int = 0, callback: (value: Int) -> Unit) {
        val content = layoutInflater.inflate(R.layout.dialog_number_input, null)
        // On OK, an empty field counts as 0; typing "12" sends 12 to the callback. Cancel sends
        // nothing.
        val alert = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setView(content)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    callback(content.input.text.toString().run { if (isEmpty()) "0" else this }.toInt())
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .create()
        // Asks for the soft keyboard to open together with the dialog.
        alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alert.create()
        content.input.apply {
            // The current value is only a hint, so the field stays empty. With hint 5, pressing OK
            // without typing sends 0, not 5.
            hint = if (hintValue == 0) getString(hintId) else hintValue.toString()
            requestFocus()
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard's Done action runs the same path as tapping OK, including the
                    // empty-to-0 rule.
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        alert.show()
    }
}
