package com.soltetor.scanner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.storage.AppDatabase
import com.soltetor.storage.dao.ProductDao
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Run helpers shared by the product jobs' tests (search, scan, product detail, documents).

/** Starts the app from its launcher and waits until the first start has loaded the products into the database. */
fun startWithProducts(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    check(idleUntil { productDao().hasProducts().blockingFirst() }) { "the products were not loaded" }
    return main
}

private var openDao: Pair<Application, ProductDao>? = null

/** The app's product database (a second connection beside the app's own), for the tests' checks. */
fun productDao(): ProductDao {
    val app = RuntimeEnvironment.getApplication()
    openDao?.let { (forApp, dao) -> if (forApp === app) return dao }
    val dao = Room.databaseBuilder(app, AppDatabase::class.java, "products").allowMainThreadQueries().build().productDao()
    openDao = app to dao
    return dao
}

/** Sets up the [activity] that [from] started, as the system would (intents [from] started before it are passed over). */
fun <T : Activity> startedFrom(from: Activity, activity: Class<T>): T {
    var intent: Intent?
    do intent = shadowOf(from).nextStartedActivity while (intent != null && intent.component?.className != activity.name)
    return Robolectric.buildActivity(activity, checkNotNull(intent) { "${activity.simpleName} was not started" }).setup().get()
}

/** The texts of the shown text views with [id] under [root], in layout order. */
fun textsOf(root: View, id: Int): List<String> = when {
    !root.isShown -> emptyList()
    root.id == id && root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it), id) }
    else -> emptyList()
}
