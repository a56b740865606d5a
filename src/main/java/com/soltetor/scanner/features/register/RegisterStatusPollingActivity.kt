/*
 * Shows the wait for email confirmation after registration and polls for it only while the screen
 * is in the foreground, starting in onResume and stopping in onPause. It closes when the view
 * model reports confirmation through pollingStatus, or when the user cancels, which logs out
 * first; back presses are ignored. Resend results arrive through resendStatus as a snackbar on
 * success or a dialog on failure.
 */
package com.soltetor.scanner.features.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.misc.extensions.showMessageOnlyDialog

class RegisterStatusPollingActivity : BaseActivity() {

    lateinit var viewModel: RegisterActivityViewModel

    companion object {

        fun newIntent(context: Context): Intent {
            val intent = Intent(context, RegisterStatusPollingActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of this screen forward instead of
            // stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polling)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RegisterActivityViewModel::class.java)

        viewModel.pollingStatus.observe {
            if(it) {
                finish()
            }
        }

        viewModel.resendStatus.observe {
            if(it) {
                Snackbar.make(
                    findViewById<LinearLayout>(R.id.vgRoot),
                    R.string.email_resend_success_toast_message,
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                showMessageOnlyDialog(getString(R.string.network_error_generic))
            }
        }

        findViewById<MaterialButton>(R.id.btOpenEmailClient).setOnClickListener {
            // The selector intent targets the main entry of an email app and is wrapped in a
            // chooser; NEW_TASK starts the client in its own task.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(Intent.createChooser(intent, getString(R.string.email_open_client_button_title)))
        }

        findViewById<MaterialButton>(R.id.btCancel).setOnClickListener {
            // Logging out before finishing removes the unconfirmed account, so cancelling does not
            // leave it stored.
            viewModel.logout()
            finish()
        }

        findViewById<Button>(R.id.btResend).setOnClickListener {
            viewModel.resendEmail()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onPause() {
        viewModel.stopPolling()
        super.onPause()
    }

    override fun onBackPressed() {
        //Nothing on purpose
    }
}
