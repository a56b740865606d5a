/*
 * Drives a logged-in app into an expired access token and checks how the app recovers. The server
 * expires the user's tokens, and clicking the More screen's last-sync view reloads the products.
 * The test then compares every /app and /api call made after that point with four expected calls:
 * a products call with the old token, one refresh-token grant, the repeated products call, and the
 * essence-list call, both with the new token. It also checks that the account's access token and
 * its refresh token, which is kept as the account password, have both changed.
 */
package com.soltetor.scanner.networking

import android.accounts.AccountManager
import android.view.View
import com.soltetor.scanner.ACCOUNT_TYPE
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.SystemAccountManager
import com.soltetor.scanner.features.more.MoreActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.launchAppLoggedIn
import com.soltetor.scanner.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 18: an API call answered 401 gets a new access token through the account authenticator, once, and is repeated. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemAccountManager::class])
class TokenRefreshJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    @Test
    fun tokenRefreshJob() {
        val main = launchAppLoggedIn()
        val accountManager = AccountManager.get(main.get())
        // single() fails the test unless exactly one account of ACCOUNT_TYPE exists after login.
        val account = accountManager.getAccountsByType(ACCOUNT_TYPE).single()
        val oldToken = accountManager.peekAuthToken(account, "bearerTokenType")
        val oldRefreshToken = accountManager.getPassword(account)
        // Must be above zero, otherwise the products call would succeed with the old token and no
        // refresh would be made.
        assertTrue(Backend.server.expireAccessTokens("anna@example.com") > 0)
        // Requests recorded before this count come from launch and login; calls() drops them.
        val seen = Backend.server.requests().size

        main.get().findViewById<View>(R.id.fabMore).performClick()
        main.pause()
        val more = started<MoreActivity>()
        // Three clicks, yet the expected list below holds only one refresh grant and one repeated
        // products call.
        repeat(3) { more.findViewById<View>(R.id.vgLastSync).performClick() } // reloads the products
        // Keeps paths starting with /ap, so both /app and /api calls stay and every other path is
        // dropped.
        fun calls() = Backend.server.requests().drop(seen).filter { it.path.startsWith("/ap") }
        // essence-list is the last expected call, so waiting for it means the sequence is
        // complete.
        assertTrue(idleUntil { calls().any { it.path.endsWith("/essence-list") } })

        val newToken = accountManager.peekAuthToken(account, "bearerTokenType")
        // Each call is rendered as method, path and Authorization header. The token call carries
        // no such header, so it gets the fixed text only when its body holds the old refresh token
        // in quotes. Otherwise it renders as null and the comparison fails.
        assertEquals(listOf(
            "GET /app/v2/scanner/products Bearer $oldToken",
            "POST /api/v1/auth/token refresh grant with the stored refresh token",
            "GET /app/v2/scanner/products Bearer $newToken",
            "GET /app/v2/scanner/essence-list Bearer $newToken"
        ), calls().map {
            "${it.method} ${it.path} " + (it.header("Authorization")
                ?: "refresh grant with the stored refresh token".takeIf { _ -> it.body.contains("\"$oldRefreshToken\"") })
        })
        assertNotEquals(oldToken, newToken)
        assertNotEquals(oldRefreshToken, accountManager.getPassword(account)) // the new refresh token is stored
    }
}
