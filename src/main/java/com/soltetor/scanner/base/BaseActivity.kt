/*
 * Base for activities: injected fields supply the account, the view model factory and the child
 * injector, and each resume sends users with an unconfirmed e-mail to the registration status
 * screen. The toolbar switches between a logo mode and a title mode. The observe helpers subscribe
 * Rx streams only until the activity reaches DESTROYED, logging errors with Timber instead of
 * passing them on.
 */
package com.soltetor.scanner.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltetor.scanner.R
import com.soltetor.scanner.base.lifecycle.RxLifecycleObserver
import com.soltetor.scanner.di.Injectable
import com.soltetor.scanner.di.viewmodel.ViewModelFactory
import com.soltetor.scanner.features.register.RegisterStatusPollingActivity
import com.soltetor.scanner.misc.extensions.hide
import com.soltetor.scanner.misc.extensions.show
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Common base class for activities.
 * Handle everything that's not specific to a single screen here.
 */
abstract class BaseActivity : AppCompatActivity(), Injectable, HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var oAuthAccountManager: SoltetorTokenAuthenticator
    @Inject lateinit var viewModelFactory: ViewModelFactory

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * The reified type picks the class, the factory creates the view model, and the provider keeps
     * one instance for this activity across configuration changes.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(this, viewModelFactory).get(T::class.java)

    /**
     * Shows the up arrow and the logo without a title. The logo view is looked up null-safely, so
     * layouts without it are accepted, and a missing action bar makes the other calls no-ops.
     */
    fun enableHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ImageView?>(R.id.toolbarLogo)?.show()
    }

    /**
     * The reverse of enableHomeAsUp: the title comes from the given string resource and the logo
     * view is hidden.
     */
    fun enableTitleText(titleResID: Int) {
        supportActionBar?.setDisplayUseLogoEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(titleResID)
        findViewById<ImageView?>(R.id.toolbarLogo)?.hide()
    }

    /**
     * The splash screen is installed before super.onCreate, the order the splash screen library
     * needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    /**
     * A null user is not redirected, and the status screen itself is excluded so it does not start
     * itself again. super.onResume still runs after the redirect is started.
     */
    @CallSuper override fun onResume() {
        // Users whose e-mail address is not confirmed yet are sent to the registration status screen.
        if (this !is RegisterStatusPollingActivity && oAuthAccountManager.user != null && !oAuthAccountManager.user!!.isEmailConfirmed) {
            startActivity(RegisterStatusPollingActivity.newIntent(this))
        }

        super.onResume()
    }

    /**
     * The up button closes this activity instead of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The empty error consumer keeps failures from reaching RxJava's global error handler after
     * doOnError has logged them. The returned disposable can end the subscription earlier.
     */
    protected fun <T> Observable<T>.observe(onNext: (T) -> Unit): Disposable =
        this
            .takeUntil(RxLifecycleObserver.create(this@BaseActivity).filter { state -> state == Lifecycle.State.DESTROYED })
            .doOnError(Timber::e)
            .subscribe({ onNext(it) }, {})

    /**
     * firstOrError turns the first DESTROYED state into the single signal that Single.takeUntil
     * expects; the cancellation it then signals is logged like any error.
     */
    protected fun <T> Single<T>.observe(onNext: (T) -> Unit): Disposable =
        this
            .takeUntil(RxLifecycleObserver.create(this@BaseActivity).filter { state -> state == Lifecycle.State.DESTROYED }.firstOrError())
            .doOnError(Timber::e)
            .subscribe({ value -> onNext(value) }, {})

    /**
     * The JVM names keep these from clashing with the extension forms, which compile to the same
     * signatures.
     */
    @JvmName("observeObservable") protected fun <T> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.observe(onNext)

    @JvmName("observeSingle") protected fun <T> observe(single: Single<T>, onNext: (T) -> Unit): Disposable = single.observe(onNext)
}
