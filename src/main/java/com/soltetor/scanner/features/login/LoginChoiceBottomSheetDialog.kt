/*
 * Bottom sheet with three ways in: opening the customer shop URL in a browser, or starting the
 * login or the registration screen. Each choice first launches its target and then sets the sheet
 * to hidden, so the sheet does not remain on top when the user comes back.
 */
package com.soltetor.scanner.features.login

import android.content.Context
import android.view.View
import android.widget.TextView
import at.norvatix.a3utilities.A3Intent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltetor.scanner.R
import com.soltetor.scanner.features.register.RegisterActivity

class LoginChoiceBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    init {
        val view = View.inflate(context, R.layout.dialog_login_choice, null)
        setContentView(view)
        // The behavior comes from the content view's parent, which exists only after
        // setContentView above.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        view.findViewById<TextView>(R.id.tvNewCustomer).setOnClickListener {
            A3Intent.openBrowserActivity(context, context.getString(R.string.config_customer_shop_url))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        view.findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            context.startActivity(LoginActivity.newIntent(context))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        view.findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            context.startActivity(RegisterActivity.newIntent(context))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

}
