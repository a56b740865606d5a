/*
 * Login screen that takes an e-mail address and a password and sends them to
 * LoginActivityViewModel. It renders the view model's login status: Loading disables the button
 * and shows progress, Success hides the keyboard and finishes with RESULT_OK, and Error shows a
 * dialog and re-enables the button. The login button is enabled only while both fields pass
 * reactive validation. A forgot-password dialog, pre-filled with the typed e-mail, sends a reset
 * request, and its boolean result is shown as a success or network-error message.
 */
package com.soltetor.scanner.features.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import at.norvatix.a3utilities.A3SoftInput
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.misc.extensions.hide
import com.soltetor.scanner.misc.extensions.show
import com.soltetor.scanner.misc.extensions.showInputFieldDialog
import com.soltetor.scanner.misc.extensions.showMessageOnlyDialog
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    lateinit var viewModel: LoginActivityViewModel
    // Starts as an empty Disposable so that it is never null before onCreate assigns the real
    // subscription.
    var loginStatusSubscription: Disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginActivityViewModel::class.java)

        setSupportActionBar(toolbar)
        enableHomeAsUp()
        enableTitleText(R.string.login_title)

        setupInputValidation()
        btLogin.text = getString(R.string.login_button_title_from_history)

        // The results are moved to the main thread because every handler changes views.
        loginStatusSubscription = viewModel.loginStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                when(it) {
                    is Resource.Loading -> showLoading()
                    is Resource.Success -> showSuccess()
                    is Resource.Error -> showError(it.error.message ?: "")
                }
            }

        viewModel.forgotPasswordStatus
            .observe {
                if (it) {
                    showMessageOnlyDialog(getString(R.string.password_forgot_success_toast))
                } else {
                    showMessageOnlyDialog(getString(R.string.network_error_generic))
                }
            }

        btPasswordForget.setOnClickListener {
            // The view model's sendPasswordRequest is used as the dialog's positive action, and
            // the dialog starts with the current e-mail field text.
            showInputFieldDialog(
                title = getString(R.string.password_forgot_title),
                message = getString(R.string.password_forgot_info),
                hint = getString(R.string.password_forgot_email_title),
                initialText = etEmail.text.toString(),
                positiveButton = getString(R.string.password_forgot_button_title),
                positiveAction = viewModel::sendPasswordRequest)
        }

        // These fields are filled after setupInputValidation has subscribed, so the text changes
        // reach the validators and can enable the login button.
        if (BuildConfig.INTERNAL) {
            etEmail.setText("test.user+2@demo.example")
            etPassword.setText("<PASSWORD>")
        }
    }

    override fun onDestroy() {
        // Login status updates stop when the activity is destroyed; a login that ends while it is
        // paused still closes it or shows its error.
        loginStatusSubscription.dispose()
        super.onDestroy()
    }

    private fun showSuccess() {
        // The keyboard is hidden before finish so that it does not stay open over the next screen.
        A3SoftInput.hide(etPassword)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showLoading() {
        btLogin.isEnabled = false

        progress.show()
    }

    private fun showError(errorMessage: String) {
        if (errorMessage.isEmpty())
            return

        showMessageOnlyDialog(errorMessage)
        btLogin.isEnabled = true
        progress.hide()
    }

    private fun setupInputValidation() {

        //RX input validation - emits whether etEmail holds a valid e-mail address
        val emailValidator = etEmail.textChanges()
            .skipInitialValue()
            .map { it.toString() }
            .map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            .map {
                // Setting the field error is a side effect inside the map step; the boolean is
                // passed on unchanged.
                if (it) {
                    etEmail.setError(null)
                } else {
                    etEmail.setError(getString(R.string.validation_error_email))
                }
                it
            }

        val passwordValidator = etPassword.textChanges()
            .skipInitialValue()
            .map { it.toString() }
            .map { it.isNotEmpty() }

        // Example: a valid address with an empty password gives false, which disables the button,
        // and typing one password character gives true. distinctUntilChanged stops further
        // keystrokes with the same result from setting the button again.
        Observable.combineLatest(emailValidator, passwordValidator, BiFunction<Boolean, Boolean, Boolean> { x, y -> x && y })
            .distinctUntilChanged()
            .subscribe { btLogin.isEnabled = it }

        btLogin.setOnClickListener {
            viewModel.login(etEmail.text.toString(), etPassword.text.toString())
        }
        // Pressing Done on the keyboard calls login directly, without checking btLogin.isEnabled.
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.login(etEmail.text.toString(), etPassword.text.toString())
                return@setOnEditorActionListener true
            }
            // Returning false leaves any other editor action to the default handling.
            return@setOnEditorActionListener false
        }
    }
}
