/*
 * Tests the profile screen and deleting the account, reached from the main screen through the More
 * screen's settings row with a user already logged in. The SystemAccountManager shadow is used,
 * and the tall screen qualifier lets every field of the list be laid out. The user's fields are
 * checked against the server's profile. A wrong password in the delete dialog must leave the
 * server profile in place. The right password must remove the server profile, the Android account
 * and every row of the local product history, and send the app back to MainActivity.
 */
package com.soltetor.scanner.features.profile

import android.accounts.AccountManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import com.soltetor.scanner.ACCOUNT_TYPE
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.SystemAccountManager
import com.soltetor.scanner.dialogMessage
import com.soltetor.scanner.features.more.MoreActivity
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.firstView
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchAppLoggedIn
import com.soltetor.scanner.pressDialogButton
import com.soltetor.scanner.started
import com.soltetor.scanner.startedIntents
import com.soltetor.scanner.texts
import com.soltetor.scanner.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 16: the profile and deleting the account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemAccountManager::class], qualifiers = "h1000dp") // a screen tall enough for all the fields
class ProfileJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    @Test
    fun profileJob() {
        // Launches already logged in, so the More screen shows the settings row.
        val main = launchAppLoggedIn()
        main.get().findViewById<View>(R.id.fabMore).performClick()
        main.pause()
        val more = started<MoreActivity>()
        viewWithText(more.findViewById(R.id.rvContent), more.getString(R.string.settings_title)).performClick()
        val profile = started<ProfileActivity>()
        val fields = profile.findViewById<View>(R.id.rvContent)
        // The list must hold the name, e-mail, customer serial, organisation and country of the
        // logged-in user.
        assertTrue(texts(fields).containsAll(listOf("Anna", "Berger", "anna@example.com", "100200", "Service Ost GmbH", "Austria")))
        // Opens the app's products database read-only and counts its product_info rows; use closes
        // both the cursor and the database each time.
        fun history() = SQLiteDatabase.openDatabase(profile.getDatabasePath("products").path, null, SQLiteDatabase.OPEN_READONLY)
            .use { db -> db.rawQuery("SELECT COUNT(*) FROM product_info", null).use { it.moveToFirst(); it.getInt(0) } }
        assertEquals(2, history()) // the purchases loaded at login

        // Opens the delete dialog, types the password into the first EditText found in the
        // dialog's views and presses the dialog button.
        fun deleteAccount(password: String) {
            viewWithText(fields, profile.getString(R.string.settings_delete_account_title)).performClick()
            firstView(ShadowDialog.getLatestDialog().window!!.decorView, EditText::class.java)!!.setText(password)
            pressDialogButton()
        }
        deleteAccount("Wrong123")
        // A wrong password shows its own error, and the profile must still exist on the server.
        assertTrue(idleUntil { dialogMessage() == profile.getString(R.string.settings_delete_account_dialog_wrong_password_error) })
        assertNotNull(Backend.server.profile("anna@example.com"))

        deleteAccount("Secret123")
        // A correct password ends with MainActivity being started.
        assertTrue(idleUntil { startedIntents().any { it.component?.className == MainActivity::class.java.name } })
        assertNull(Backend.server.profile("anna@example.com"))
        assertTrue(AccountManager.get(profile).getAccountsByType(ACCOUNT_TYPE).isEmpty())
        // Deleting also empties the local purchase history that was loaded at login.
        assertEquals(0, history())
    }
}
