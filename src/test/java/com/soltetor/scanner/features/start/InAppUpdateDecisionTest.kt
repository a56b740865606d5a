/*
 * Checks the immediate in-app update decision by replacing Play's update manager factory with a
 * Robolectric shadow that hands out a FakeAppUpdateManager. Each check puts a new fake, offering
 * one version code, into the shadow's static store. It then builds MainActivity and waits up to
 * 3000 ms for the fake to show the immediate flow. The backend is started once for the class with
 * a minimum version code of 340.
 */
package com.soltetor.scanner.features.start

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.soltetor.scanner.Backend
import com.soltetor.scanner.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Gives MainActivity's InAppUpdateManager Play's fake store instead of the real one. */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    /**
     * store is static and lateinit, so it must be set before MainActivity calls create. Each build
     * gets whichever fake was stored last.
     */
    companion object {
        lateinit var store: FakeAppUpdateManager

        @Implementation @JvmStatic
        fun create(context: Context): AppUpdateManager = store
    }
}

/** Job 4's in-app update: with minVersionCode 340 from the environment file, the store's offer decides the immediate update. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class InAppUpdateDecisionTest {
    companion object {
        @BeforeClass @JvmStatic fun up() {
            Backend.start()
            Backend.server.setMinVersionCode(340)
        }

        @AfterClass @JvmStatic fun down() = Backend.stop()
    }

    /**
     * A new MainActivity is built per call, so each check sees only its own fake. The result is
     * false when the flow is not visible within 3000 ms.
     */
    private fun immediateUpdateStartedWhenTheStoreOffers(versionCode: Int): Boolean {
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(versionCode) }
        ShadowAppUpdateManagerFactory.store = store
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return idleUntil(3000) { store.isImmediateFlowVisible }
    }

    @Test
    fun anImmediateUpdateStartsOnlyWhenTheOfferedVersionReachesTheMinimum() {
        // 339 is one below the minimum of 340 and must not start the flow. 340 must, so reaching
        // the minimum exactly is enough.
        assertEquals(false, immediateUpdateStartedWhenTheStoreOffers(339))
        assertEquals(true, immediateUpdateStartedWhenTheStoreOffers(340))
    }
}
