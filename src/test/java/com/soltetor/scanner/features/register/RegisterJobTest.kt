/*
 * Tests the register screen and the registration polling screen against a per-test Backend. fill
 * types every field as a user would, and send presses the register button. answer then waits until
 * either a new dialog opens, whose message it returns, or the screen finishes, in which case it
 * returns null. The tests cover local validation, the organisation picker the server asks for,
 * each refusal message, and the polling screen that waits for e-mail confirmation. Each flow ends
 * by checking the stored account and the server's logged requests and mails.
 */
package com.soltetor.scanner.features.register

import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.soltetor.scanner.ACCOUNT_TYPE
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.application.App
import com.soltetor.scanner.dialogMessage
import com.soltetor.scanner.firstView
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchApp
import com.soltetor.scanner.pressDialogButton
import com.soltetor.scanner.started
import com.soltetor.scanner.startedIntents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Jobs 13 (register) and 14 (registration polling), and the answers a registration can get. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /** Fills the form as a user does; a null [country] keeps the preselected one. */
    private fun fill(screen: RegisterActivity, email: String, password: String = "Secret123", customer: String = "777001", country: String? = "at") {
        screen.findViewById<EditText>(R.id.etEmail).setText(email)
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        screen.findViewById<EditText>(R.id.etFirstName).setText("Clara")
        screen.findViewById<EditText>(R.id.etLastName).setText("Maier")
        screen.findViewById<EditText>(R.id.etCustomerNumber).setText(customer)
        val countries = screen.findViewById<Spinner>(R.id.spinnerCountry)
        // Finds the spinner position whose Country key matches; first() throws if no country has
        // that key.
        country?.let { key -> countries.setSelection((0 until countries.count).first { (countries.getItemAtPosition(it) as Country).key == key }) }
        screen.findViewById<CompoundButton>(R.id.swAcceptPolicy).isChecked = true
    }

    /** Runs [action] and waits for the next dialog (returning its message) or the screen to close (returning null). */
    private fun answer(screen: RegisterActivity, action: () -> Unit): String? {
        val before = ShadowDialog.getLatestDialog()
        action()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() !== before || screen.isFinishing })
        return if (screen.isFinishing) null else dialogMessage()
    }

    private fun send(screen: RegisterActivity) = answer(screen) { screen.findViewById<Button>(R.id.btRegister).performClick() }

    /** Picks [name] in the service organization picker shown last. */
    private fun pickOrganization(screen: RegisterActivity, name: String) = answer(screen) {
        val organizations = firstView(ShadowDialog.getLatestDialog().window!!.decorView, Spinner::class.java)!!
        organizations.setSelection((0 until organizations.count).first { organizations.getItemAtPosition(it) == name })
        pressDialogButton()
    }

    /**
     * Only requests to the register endpoint, in the order the server logged them.
     */
    private fun registrations() = Backend.server.requests().filter { it.path == "/api/v1/auth/register" }

    @Test
    fun registerJob() {
        val main = launchApp()
        main.get().findViewById<View>(R.id.fabProfile).performClick()
        // The register entry of the login choice sheet opened by the profile button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRegister).performClick()
        main.pause()
        val screen = started<RegisterActivity>()
        // An address without a top-level domain, a 3-character password and a 1-digit customer
        // number each show their own error and keep the button disabled.
        fill(screen, "clara@example", password = "abc", customer = "7")
        assertEquals(screen.getString(R.string.validation_error_email), screen.findViewById<EditText>(R.id.etEmail).error)
        assertEquals(screen.getString(R.string.validation_error_passwort), screen.findViewById<EditText>(R.id.etPassword).error)
        assertEquals(screen.getString(R.string.validation_error_textfield_default), screen.findViewById<EditText>(R.id.etCustomerNumber).error)
        assertFalse(screen.findViewById<Button>(R.id.btRegister).isEnabled)
        // Filling again with the default values clears the errors and enables the button.
        fill(screen, "clara@example.com")
        assertTrue(screen.findViewById<Button>(R.id.btRegister).isEnabled)

        send(screen) // a new customer in "at": the server asks for one of its two service organizations
        // Picking an organisation completes the registration, so the screen closes and answer
        // returns null.
        assertEquals(null, pickOrganization(screen, "Service Ost GmbH"))
        assertTrue(startedIntents().any { it.component?.className == RegisterStatusPollingActivity::class.java.name })
        // The first request has no organisation; the second carries the uid of the picked one,
        // so-at-1.
        assertEquals(listOf(false, true), registrations().map { it.body.contains("\"serviceOrganizationUid\":\"so-at-1\"") })
        val account = AccountManager.get(screen).getAccountsByType(ACCOUNT_TYPE).single()
        assertEquals("clara@example.com", account.name)
        // The new user is logged in but has not yet confirmed the e-mail address.
        assertFalse((RuntimeEnvironment.getApplication() as App).oAuthAccountManager.user!!.isEmailConfirmed)
    }

    @Test
    fun refusedRegistrationShowsItsMessage() {
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale.GERMAN) // a device language without a country: no country matches it
        try {
            val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            fill(screen, "dora@example.com", country = null) // the first country (none preselected): no service organization there
            assertEquals(screen.getString(R.string.registration_no_service_organisations_found), send(screen))
            // The request is checked to carry the key of the first country in the list, the one
            // that was left selected.
            assertTrue(registrations().single().body.contains("\"countryCode\":\"${Country.getAll().first().key}\""))
            // An existing user's address gets the username-exists message.
            fill(screen, "anna@example.com")
            assertEquals(screen.getString(R.string.network_error_username_exists), send(screen))
            // An 8-letter password gets the server's weak-password message.
            fill(screen, "dora@example.com", password = "abcdefgh")
            assertEquals(screen.getString(R.string.network_error_weak_password), send(screen))
            fill(screen, "dora@example.com")
            // This send opens the picker, and the organisation picked after it is refused.
            send(screen)
            assertEquals(screen.getString(R.string.registration_service_organisation_not_allowed), pickOrganization(screen, "Service West GmbH"))
            fill(screen, "dora@example.com", country = "de") // the only service organization there is taken
            assertEquals(null, send(screen))
            // The last request names the single German organisation.
            assertTrue(registrations().last().body.contains("\"serviceOrganizationUid\":\"so-de-1\""))
        } finally {
            // Restores the device locale even if an assertion above failed.
            Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun registrationPollingJob() {
        // Starts the app and pauses it, so the register screen runs in front of a main screen.
        launchApp().pause()
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(screen, "emil@example.com", customer = "100200") // a known customer: registered at once
        assertEquals(null, send(screen))
        val polling = started<RegisterStatusPollingActivity>()

        // Resend must lead to a second confirmation mail, the first one having come with the
        // registration.
        polling.findViewById<View>(R.id.btResend).performClick()
        assertTrue(idleUntil { Backend.server.mails().count { it.kind == "confirm" && it.username == "emil@example.com" } == 2 })
        polling.findViewById<View>(R.id.btOpenEmailClient).performClick()
        // The mail button starts a chooser; the wrapped intent in EXTRA_INTENT selects any e-mail
        // app through its selector's category.
        val mailApp = startedIntents().single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mailApp.selector!!.hasCategory(Intent.CATEGORY_APP_EMAIL))

        Backend.server.confirmEmail("emil@example.com")
        // The polling screen must notice the confirmation on its own, so a longer wait, 15_000, is
        // passed.
        assertTrue(idleUntil(15_000) { polling.isFinishing })
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(app.oAuthAccountManager.user!!.isEmailConfirmed)
        // The token of the new account, used to check that products were loaded with it.
        val token = AccountManager.get(app).peekAuthToken(app.oAuthAccountManager.account, "bearerTokenType")
        // the products were loaded for the new user before the screen closed
        assertTrue(Backend.server.requests().any { it.path.endsWith("/essence-list") && it.header("Authorization") == "Bearer $token" })

        // A fresh polling screen for the same account: cancel closes it and removes the account.
        val again = Robolectric.buildActivity(RegisterStatusPollingActivity::class.java).setup().get()
        again.findViewById<View>(R.id.btCancel).performClick()
        assertTrue(again.isFinishing)
        assertTrue(idleUntil { AccountManager.get(app).getAccountsByType(ACCOUNT_TYPE).isEmpty() })
    }
}
