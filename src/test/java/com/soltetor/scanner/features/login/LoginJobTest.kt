/*
 * Tests the login choice sheet and the login screen under Robolectric, against a test Backend that
 * is started and stopped around each test. The login choice sheet opens from the main screen's
 * profile button and leads to the shop page, the login screen or the register screen. On the login
 * screen, field validation enables the button only when both fields are valid. A successful login
 * stores an Android account holding the backend's token and profile and reloads products with the
 * new bearer token. A refused login, or a login that fails later, leaves a dialog whose message
 * the test compares with the expected string resource.
 */
package com.soltetor.scanner.features.login

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.soltetor.scanner.ACCOUNT_TYPE
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.dialogMessage
import com.soltetor.scanner.features.register.RegisterActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchApp
import com.soltetor.scanner.pressDialogButton
import com.soltetor.scanner.started
import com.soltetor.scanner.startedIntents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 11 (login choice sheet) and 12 (login), and the messages of a refused login. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    /**
     * Each test gets its own server, so the mails, requests and accounts checked below come only
     * from this test.
     */
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /** Opens the login choice sheet from the main screen and picks an entry. */
    private fun choose(fabProfile: View, entry: Int) {
        // The profile button opens the sheet, which is the latest dialog when the entry inside it
        // is clicked.
        fabProfile.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(entry).performClick()
    }

    @Test
    fun loginChoiceJob() {
        // The result of this first startedIntents call is dropped, so that the later single() sees
        // only the intent from the new-customer entry.
        val fabProfile = launchApp().get().findViewById<View>(R.id.fabProfile)
        startedIntents()
        choose(fabProfile, R.id.tvNewCustomer)
        // Exactly one intent is expected, a VIEW of the public shop address.
        val shop = startedIntents().single()
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://public.example/shop", shop.dataString)
        choose(fabProfile, R.id.tvLogin)
        started<LoginActivity>()
        choose(fabProfile, R.id.tvRegister)
        started<RegisterActivity>()
    }

    @Test
    fun loginJob() {
        val main = launchApp()
        choose(main.get().findViewById(R.id.fabProfile), R.id.tvLogin)
        // Pauses the main screen as happens when the login screen comes to the front.
        main.pause()
        val login = started<LoginActivity>()
        val email = login.findViewById<EditText>(R.id.etEmail)
        val password = login.findViewById<EditText>(R.id.etPassword)
        val button = login.findViewById<Button>(R.id.btLogin)

        // An address without a top-level domain is rejected even with a valid password, and the
        // button stays disabled.
        email.setText("anna@example")
        password.setText("Secret123")
        assertEquals(login.getString(R.string.validation_error_email), email.error)
        assertFalse(button.isEnabled)
        // A valid address clears the error, but an empty password still keeps the button disabled.
        email.setText("anna@example.com")
        password.setText("")
        assertNull(email.error)
        assertFalse(button.isEnabled)
        password.setText("Secret123")
        assertTrue(button.isEnabled)

        // The forgot-password dialog offers the typed address; the server must then record a reset
        // mail for that address.
        login.findViewById<View>(R.id.btPasswordForget).performClick()
        pressDialogButton() // the dialog offers the typed address
        assertTrue(idleUntil { dialogMessage() == login.getString(R.string.password_forgot_success_toast) })
        assertEquals("reset anna@example.com", Backend.server.mails().last().let { "${it.kind} ${it.username}" })

        // The Done action on the password field submits the login just like the button does.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(idleUntil { login.isFinishing })
        val accountManager = AccountManager.get(login)
        val account = accountManager.getAccountsByType(ACCOUNT_TYPE).single()
        assertEquals(Account("anna@example.com", ACCOUNT_TYPE), account)
        // The account's password slot holds the value the backend issued, which begins with rt-.
        assertTrue(accountManager.getPassword(account).startsWith("rt-"))
        // The stored profile JSON must carry the customer serial of the logged-in user.
        assertTrue(accountManager.getUserData(account, "profileJson").contains("\"customerSerial\":\"100200\""))
        val token = accountManager.peekAuthToken(account, "bearerTokenType")
        // the products were reloaded for the new user before the screen closed
        assertTrue(Backend.server.requests().any { it.path.endsWith("/essence-list") && it.header("Authorization") == "Bearer $token" })
    }

    @Test
    fun refusedLoginShowsItsMessage() {
        // The login screen is built on its own, with no main screen behind it.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        // Remembers the latest dialog, submits through the Done action and waits for a different
        // dialog; the result of idleUntil is not checked here, so the caller's comparison of the
        // returned message is the real check.
        fun attempt(email: String, password: String, backgrounded: Boolean = false): String? {
            val before = ShadowDialog.getLatestDialog()
            login.findViewById<EditText>(R.id.etEmail).setText(email)
            login.findViewById<EditText>(R.id.etPassword).apply { setText(password) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
            // Pausing and resuming before the answer arrives checks that the message still appears
            // after the app comes back.
            if (backgrounded) screen.pause().resume() // the app goes to the background briefly before the answer
            idleUntil { ShadowDialog.getLatestDialog() !== before }
            return dialogMessage()
        }
        assertEquals(login.getString(R.string.network_error_invalid_credentials), attempt("anna@example.com", "Wrong123", backgrounded = true))
        // The server refuses this user's service organisation, which has its own message, separate
        // from invalid credentials.
        assertEquals(login.getString(R.string.registration_service_organisation_not_allowed), attempt("bernd@example.com", "Secret123"))
        // An empty password reaches the server and gets the generic error, not the credentials
        // message.
        assertEquals(login.getString(R.string.network_error_generic), attempt("anna@example.com", ""))
        // With the server down the request cannot connect; finally restarts the server so the
        // steps after it and the After method have one to work with.
        Backend.server.stop()
        try {
            assertEquals(login.getString(R.string.network_error_no_connection), attempt("anna@example.com", "Secret123"))
        } finally {
            Backend.server.start()
        }
        // None of the refused attempts may leave an account behind.
        assertTrue(AccountManager.get(login).getAccountsByType(ACCOUNT_TYPE).isEmpty())

        // the account is stored, but the product load that follows fails: the generic message, and the button works again
        login.findViewById<Button>(R.id.btLogin).performClick()
        // Waits until the account exists, so that stopping the server below hits only the product
        // load that follows.
        assertTrue(idleUntil { AccountManager.get(login).getAccountsByType(ACCOUNT_TYPE).isNotEmpty() })
        Backend.server.stop() // before the product load starts (200 ms after the account is stored)
        try {
            // Waits for the generic message, which shows the product load failing after the
            // account was already stored.
            assertTrue(idleUntil { dialogMessage() == login.getString(R.string.network_error_generic) })
        } finally {
            Backend.server.start()
        }
        // After the failure the login button is enabled again so the user can retry.
        assertTrue(login.findViewById<Button>(R.id.btLogin).isEnabled)
    }
}
