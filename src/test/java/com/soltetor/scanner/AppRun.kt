package com.soltetor.scanner

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.soltetor.scanner.features.login.LoginActivity
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.preferences.KEY_LAST_PRODUCT_LOAD
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

/** The type of the app's accounts (manifest meta-data oauth-account.type). */
const val ACCOUNT_TYPE = "com.soltetor.smartspender.account"

/** Starts the app from its launcher, as the system does, and waits for the first product load. */
fun launchApp(): ActivityController<MainActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val preferences = PreferenceManager.getDefaultSharedPreferences(main.get())
    check(idleUntil { preferences.getLong(KEY_LAST_PRODUCT_LOAD, 0) > 0 }) { "no product load at the start" }
    return main
}

/** The app started, then logged in from the main screen (paused meanwhile, as the login screen covers it). */
fun launchAppLoggedIn(): ActivityController<MainActivity> = launchApp().apply { pause(); logIn(); resume() }

/** The intents of the activities started since the last look (oldest first). */
fun startedIntents(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

/** Creates and resumes the activity of class [T] that the app started last (waiting for it), as the system would. */
inline fun <reified T : Activity> started(): T {
    var intent: Intent? = null
    idleUntil { intent = startedIntents().lastOrNull { it.component?.className == T::class.java.name } ?: intent; intent != null }
    return Robolectric.buildActivity(T::class.java, intent ?: error("${T::class.java.simpleName} was not started")).setup().get()
}

/** The message of the dialog shown last. */
fun dialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Presses a button of the (androidx) alert dialog shown last. */
fun pressDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts shown under [root]. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The view under [root] that shows [text] and reacts to a click itself or through a parent (a list row). */
fun viewWithText(root: View, text: String): View {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view: View = find(root) ?: error("no \"$text\" in ${texts(root)}")
    while (!view.hasOnClickListeners() && view.parent is View && view !== root) view = view.parent as View
    return view
}

/** The first view of class [type] under [root]. */
fun <T : View> firstView(root: View, type: Class<T>): T? = when {
    type.isInstance(root) -> type.cast(root)
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { firstView(root.getChildAt(it), type) }
    else -> null
}
