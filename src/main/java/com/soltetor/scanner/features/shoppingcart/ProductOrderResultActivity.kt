/*
 * Shows the outcome of an order, chosen from a boolean extra set by newIntent. On failure it
 * offers a retry, which reads the current cart, runs PlaceOrderUseCase again and redraws the
 * success state when the result is true. Back and close both leave through MainActivity with a
 * clear-top intent.
 */
package com.soltetor.scanner.features.shoppingcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.features.start.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ProductOrderResultActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SUCCESS = "extra_success"

        fun newIntent(context: Context, success: Boolean): Intent {
            return Intent(context, ProductOrderResultActivity::class.java)
                .putExtra(EXTRA_SUCCESS, success)
        }
    }

    @Inject
    lateinit var placeOrderUseCase: PlaceOrderUseCase

    @Inject
    lateinit var shoppingCartRepository: ShoppingCartRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_order_result)
        // A missing extra defaults to false, so the failure screen is shown.
        val success = intent.getBooleanExtra(EXTRA_SUCCESS, false)
        updateUi(success)
    }

    override fun onBackPressed() {
        showHomeScreen()
    }

    private fun updateUi(success: Boolean) {
        findViewById<ImageView>(R.id.resultIcon).setImageResource(
            if (success) R.drawable.ic_success else R.drawable.ic_error
        )
        findViewById<TextView>(R.id.resultTitle).text = getString(
            if (success) R.string.order_success_title else R.string.order_error_title
        )
        findViewById<TextView>(R.id.resultText).text = getString(
            if (success) R.string.order_success_description else R.string.order_error_description
        )
        findViewById<Button>(R.id.close).setOnClickListener {
            showHomeScreen()
        }
        // On success the retry button is hidden and no listener is attached, because the return
        // below exits first.
        findViewById<MaterialButton>(R.id.retryOrder).isVisible = !success
        if (success) {
            return
        }
        findViewById<MaterialButton>(R.id.retryOrder).setOnClickListener {
            // The cart's current contents are taken synchronously through blockingFirst on the
            // click thread.
            val order = shoppingCartRepository.products.blockingFirst()
            placeOrderUseCase(order)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Both buttons stay disabled from subscription until the result arrives.
                    findViewById<MaterialButton>(R.id.retryOrder).isEnabled = false
                    findViewById<Button>(R.id.close).isEnabled = false
                }
                .observe {
                    if (it) {
                        // Calling updateUi(true) swaps the icon and texts and hides the retry
                        // button. On false the failure screen stays as it is.
                        updateUi(true)
                    }
                    // The buttons are re-enabled whatever the outcome, so a failed retry can be
                    // tried again.
                    findViewById<MaterialButton>(R.id.retryOrder).isEnabled = true
                    findViewById<Button>(R.id.close).isEnabled = true
                }
        }
    }

    private fun showHomeScreen() {
        startActivity(MainActivity.newIntentClearTop(this))
    }
}
