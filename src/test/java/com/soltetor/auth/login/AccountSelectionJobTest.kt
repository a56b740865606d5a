/*
 * Checks the account selection dialog in a logged-in app. The local pick helper opens the dialog
 * through AccountSelectionDialog.pickAccount, waits for its list, clicks one entry and waits for
 * the dialog to close. Every callback value is appended to picks, so the final assertion checks
 * both the order of the picks and what each one handed back.
 */
package com.soltetor.auth.login

import android.accounts.Account
import androidx.recyclerview.widget.RecyclerView
import com.soltetor.scanner.ACCOUNT_TYPE
import com.soltetor.scanner.Backend
import com.soltetor.scanner.firstView
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchAppLoggedIn
import com.soltetor.scanner.texts
import com.soltetor.scanner.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 20: the account selection dialog lists the stored accounts and an add entry; a pick is handed back. */
@RunWith(RobolectricTestRunner::class)
class AccountSelectionJobTest {
    /**
     * A fresh stub server runs around each test method, and launchAppLoggedIn needs it to log in
     * and load products.
     */
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    @Test
    fun accountSelectionJob() {
        val main = launchAppLoggedIn()
        val addEntry = main.get().getString(R.string.auth_add_account)
        val picks = mutableListOf<Account?>()
        fun pick(entry: String) {
            AccountSelectionDialog.pickAccount(main.get()) { picks += it }
            val dialog = ShadowDialog.getLatestDialog()
            val list = firstView(dialog.window!!.decorView, RecyclerView::class.java)!!
            // The list fills after the dialog opens, so the test polls for it. Exactly two rows
            // are expected: the stored account first, then the add entry.
            assertTrue(idleUntil { texts(list) == listOf("anna@example.com", addEntry) })
            viewWithText(list, entry).performClick()
            assertTrue(idleUntil { !dialog.isShowing })
        }
        pick("anna@example.com")
        pick(addEntry)
        // Picking the add entry hands back null instead of an account.
        assertEquals(listOf(Account("anna@example.com", ACCOUNT_TYPE), null), picks)
    }
}
