package com.soltetor.scanner

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.soltetor.scanner.features.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The replacement server for one test class: `Backend.start()` in @BeforeClass, `Backend.stop()` in @AfterClass. */
object Backend {
    lateinit var server: StubServer
    fun start() { server = StubServer().start() }
    fun stop() = server.stop()
}

/** Runs the main looper while background work (network, database) goes on, until [done] holds or [millis] pass. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun idleFor(millis: Long) { idleUntil(millis) { false } }

/** Logs in on the login screen as a user does; returns once the screen closed (account stored, products loaded). */
fun logIn(email: String = "anna@example.com", password: String = "Secret123") {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etEmail).setText(email)
    login.findViewById<EditText>(R.id.etPassword).setText(password)
    login.findViewById<Button>(R.id.btLogin).performClick()
    check(idleUntil { login.isFinishing }) { "login as $email did not finish" }
}
