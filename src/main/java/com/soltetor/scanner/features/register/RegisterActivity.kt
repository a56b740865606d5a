/*
 * Sign-up screen that checks the form as the user types, sends the entered data to the view model
 * as a registration request and reacts to what the view model publishes back. Each input's text
 * changes become a stream of booleans that also set or clear that field's error, and combining
 * them decides whether the register button is enabled. The button and the keyboard's done action
 * both call doRegister with no organization. When an organization list is published, one entry
 * registers again with it, several open a picker that calls doRegister with the choice, and none
 * shows an error.
 */
package com.soltetor.scanner.features.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.soltetor.auth.login.models.RegisterRequest
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.misc.classes.TimeZoneUtil
import com.soltetor.scanner.misc.extensions.hide
import com.soltetor.scanner.misc.extensions.show
import com.soltetor.scanner.misc.extensions.showMessageOnlyDialog
import com.soltetor.scanner.misc.extensions.showOrganizationPicker
import com.soltetor.scanner.networking.model.ServiceOrganization
import com.soltetor.scanner.widget.SimpleSpinnerAdapter
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java)
        }
    }

    // Assigned in onCreate before any observer is attached. Reading it earlier throws because it
    // is lateinit.
    lateinit var viewModel: RegisterActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        viewModel = ViewModelProvider(this, viewModelFactory).get(RegisterActivityViewModel::class.java)

        setSupportActionBar(findViewById(R.id.toolbar))
        enableHomeAsUp()
        enableTitleText(R.string.registration_title)

        setupInputValidation()

        // Loading disables the button and shows progress. A success hands off to the polling
        // screen. An error with a null message still opens the dialog, just with an empty string.
        observe(viewModel.registerStatus) { status ->
            when (status) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> showSuccess()
                is Resource.Error -> showError(status.error.message ?: "")
            }
        }

        // Loading is not handled here, so the progress state stays as the registration status last
        // set it.
        observe(viewModel.serviceOrganizationsStatus) { status ->
            when (status) {
                is Resource.Success -> handleServiceOrganizations(status.data)
                is Resource.Error -> showServiceOrganizationError()
            }
        }

        // Validators are already subscribed at this point, so the prefilled email and password
        // emit and are checked like typed input. The timestamp gives each run a different address.
        if (BuildConfig.INTERNAL) {
            etEmail.setText("test.user+${System.currentTimeMillis()}@mail.example")
            etPassword.setText("PASSWORD_PLACEHOLDER")
        }

        // Each call appends one asterisk to the current hint. It runs once per onCreate, so every
        // hint gets a single marker.
        addMandatoryHint(tiEmail)
        addMandatoryHint(tiPassword)
        addMandatoryHint(tiFirstName)
        addMandatoryHint(tiLastName)
        addMandatoryHint(tiCustomerNumber)
    }

    private fun addMandatoryHint(ti: TextInputLayout) {
        ti.hint = ti.hint.toString() + "*"
    }

    private fun handleServiceOrganizations(organizationsList: List<ServiceOrganization>) {
        // For example, a list of one organization skips the picker and calls doRegister with that
        // entry. The new request then carries that entry's uid.
        when (organizationsList.size) {
            0 -> showServiceOrganizationError()
            1 -> doRegister(organizationsList[0]) // There is only one so we don't show any organization chooser but register directly
            else -> showServiceOrganizationChooser(organizationsList)
        }
    }

    private fun showServiceOrganizationChooser(organizationsList: List<ServiceOrganization>) {
        // The picker's choice is passed to doRegister. The button is re-enabled and progress
        // hidden while the picker is shown.
        organizationsList.showOrganizationPicker(this, ::doRegister)
        btRegister.isEnabled = true
        progress.hide()
    }

    private fun showServiceOrganizationError() {
        showMessageOnlyDialog(getString(R.string.registration_no_service_organisations_found))
        btRegister.isEnabled = true
        progress.hide()
    }

    private fun showSuccess() {
        // RESULT_OK goes back to the caller. finish then removes this form from the back stack
        // behind the polling screen.
        setResult(Activity.RESULT_OK)
        startActivity(RegisterStatusPollingActivity.newIntent(this))
        finish()
    }

    private fun showLoading() {
        btRegister.isEnabled = false
        progress.show()
    }

    private fun showError(message: String) {
        showMessageOnlyDialog(message)
        btRegister.isEnabled = true
        progress.hide()
    }

    private fun setupInputValidation() {
        spinnerUserType.adapter = SimpleSpinnerAdapter(this, Title.getAll(this))

        val countries = Country.getAll()
        spinnerCountry.adapter = SimpleSpinnerAdapter(this, countries)
        spinnerCountry.setSelection(Country.getDefaultPosition(countries))

        // Because of skipInitialValue, an untouched field shows no error and emits nothing.
        // combineLatest waits for every source to emit once, so the button state is only set after
        // each field has been edited.
        val emailValidator = etEmail
                .textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                .map { valid ->
                    if (valid) {
                        etEmail.error = null
                    } else {
                        etEmail.error = getString(R.string.validation_error_email)
                    }

                    valid
                }

        val passwordValidator = etPassword.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .map { it.trim().length >= 6 }
                .map { valid ->
                    if (valid) {
                        etPassword.error = null
                    } else {
                        etPassword.error = getString(R.string.validation_error_passwort)
                    }

                    valid
                }

        val firstNameValidator = etFirstName.textChanges()
                .skipInitialValue()
                .map { it.trim().length >= 3 }
                .map { valid ->

                    if (valid) {
                        etFirstName.error = null
                    } else {
                        etFirstName.error = getString(R.string.validation_error_textfield_default)
                    }

                    valid
                }

        val lastNameValidator = etLastName.textChanges()
                .skipInitialValue()
                .map { it.trim().length >= 3 }
                .map { valid ->
                    if (valid) {
                        etLastName.error = null
                    } else {
                        etLastName.error = getString(R.string.validation_error_textfield_default)
                    }

                    valid
                }

        val customerNumberValidator = etCustomerNumber.textChanges()
                .skipInitialValue()
                .map { it.trim().length >= 2 }
                .map { valid ->
                    if (valid) {
                        etCustomerNumber.error = null
                    } else {
                        etCustomerNumber.error = getString(R.string.validation_error_textfield_default)
                    }

                    valid
                }

        // Each toggle of the switch is pushed into the stream. Disposing the stream detaches the
        // listener.
        val policyValidator = Observable.create<Boolean> {
            swAcceptPolicy.setOnCheckedChangeListener { _, isChecked -> it.onNext(isChecked) }
            it.setDisposable(Disposables.fromAction { swAcceptPolicy.setOnCheckedChangeListener(null) })
        }.startWith(false)

        // The button is enabled only when all six latest values are true. distinctUntilChanged
        // skips writes when the result repeats.
        Observable
                .combineLatest<Boolean, Boolean>(listOf(emailValidator, passwordValidator, firstNameValidator, lastNameValidator, customerNumberValidator, policyValidator), { it.all { b -> b as Boolean } })
                .distinctUntilChanged()
                .subscribe { valid ->
                    btRegister.isEnabled = valid
                }

        btRegister.setOnClickListener { doRegister() }
        // Only the done action triggers registration and is reported as consumed. Other actions
        // return false and keep the default handling.
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doRegister()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    // Reads the form's current values on every call. The spinner items are cast to Title and
    // Country to send their keys. serviceOrganization is null from the button and the keyboard,
    // and holds the picked entry when called from the organization path, in which case its uid is
    // sent.
    fun doRegister(serviceOrganization: ServiceOrganization? = null) {
        val email: String = etEmail.text.toString()
        val password: String = etPassword.text.toString()
        val title: String = (spinnerUserType.selectedItem as Title).key
        val firstName: String = etFirstName.text.toString()
        val lastName: String = etLastName.text.toString()
        val customerNumber: String = etCustomerNumber.text.toString()
        val country: String = (spinnerCountry.selectedItem as Country).key
        // The time zone comes from TimeZoneUtil rather than from user input.
        val timezone: String = TimeZoneUtil.getTimeZone()

        viewModel.register(RegisterRequest(email, password, title, firstName, lastName, customerNumber, country, timezone, serviceOrganization?.uid))
    }

}
