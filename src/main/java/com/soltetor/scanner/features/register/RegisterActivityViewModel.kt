/*
 * Drives account registration and the wait for email confirmation, publishing each outcome through
 * BehaviorSubjects that a screen observes. register creates the account, fetches the profile with
 * the new access token and stores both through the token authenticator; a 466 response switches to
 * loading service organisations instead of reporting an error. startPolling re-fetches the auth
 * profile until it shows a confirmed email and a later product load succeeds, then marks the user
 * confirmed and emits true on pollingStatus.
 */
package com.soltetor.scanner.features.register

import android.content.Context

import androidx.lifecycle.ViewModel

import at.norvatix.gdpr.GDPRPolicyManager

import com.elvoria.auth.TokenPair
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.auth.login.ApiAuthService
import com.soltetor.auth.login.models.RegisterRequest
import com.soltetor.scanner.R
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.start.ProductLoader
import com.soltetor.scanner.networking.AccountData
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.networking.model.ServiceOrganization
import com.soltetor.scanner.networking.requests.RegisterResendRequestData
import com.soltetor.scanner.networking.services.ApiService
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class RegisterActivityViewModel @Inject constructor(
    val context: Context,
    private val apiAuthService: ApiAuthService,
    private val apiService: ApiService,
    val moshi: Moshi,
    val productLoader: ProductLoader,
    private val oAuthAccountManager: SoltetorTokenAuthenticator
) : ViewModel() {

    /**
     * Each subject keeps its latest value and replays it to a new subscriber, so a screen that
     * subscribes late still sees the last state.
     */
    val registerStatus: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()
    val serviceOrganizationsStatus: BehaviorSubject<Resource<List<ServiceOrganization>>> =
        BehaviorSubject.create()
    val pollingStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val resendStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private var pollingDisposable: Disposable = Disposables.empty()

    fun register(registerRequest: RegisterRequest) {
        // On a 466 response this Loading stays the last registerStatus value, because that path
        // reports through serviceOrganizationsStatus instead.
        registerStatus.onNext(Resource.Loading())

        // remove old account
        oAuthAccountManager.logout()

        // The profile request is authorized with the freshly issued access token, since the old
        // account was removed just above.
        apiAuthService.register(registerRequest)
            .flatMap { tokenResponse ->
                apiService.getUserProfile("Bearer ${tokenResponse.accessToken}")
                    .map { Pair(tokenResponse, it) } //needs access to the code below also...
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (token, profile) ->
                    val profileJson: String =
                        moshi.adapter(Profile::class.java).toJson(profile)

                    val accountData = AccountData.with("profileJson", profileJson)

                    oAuthAccountManager.login(
                        registerRequest.username,
                        TokenPair(token.accessToken, token.refreshToken),
                        accountData
                    )
                    oAuthAccountManager.updateUserInfo(profile)

                    // The acceptance time comes from legalAcceptedAtScanner, or 0 when the profile
                    // has none.
                    GDPRPolicyManager.instance()
                        .setPolicyAccepted(profile.legalAcceptedAtScanner?.time ?: 0)

                    registerStatus.onNext(Resource.Success(Unit))
                },
                {
                    // A 466 status is not shown as an error; it starts loading service
                    // organisations for the request's country code.
                    if (it is HttpException && it.code() == 466) {
                        loadServiceOrganisations(registerRequest.countryCode)
                    } else {
                        registerStatus.onNext(Resource.Error(getErrorMessage(it)))
                    }
                }
            )
    }

    private fun loadServiceOrganisations(countryCode: String) {
        serviceOrganizationsStatus.onNext(Resource.Loading())

        apiService
            .loadServiceOrganizations(countryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    serviceOrganizationsStatus.onNext(Resource.Success(it))
                },
                {
                    serviceOrganizationsStatus.onNext(Resource.Error(Throwable(getErrorMessage(it))))
                }
            )
    }

    /**
     * Does nothing, and emits no resendStatus, when there is no current user or it has no
     * username; otherwise emits true on success and false on any failure.
     */
    fun resendEmail() {
        oAuthAccountManager.user?.username?.let {
            apiService
                .resendConfirmationEmail(RegisterResendRequestData(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        resendStatus.onNext(true)
                    },
                    {
                        resendStatus.onNext(false)
                    }
                )
        }
    }

    /**
     * Results are dropped unless isEmailConfirmed is true; each time a fetch completes, repeatWhen
     * resubscribes five seconds later.
     */
    fun startPolling() {
        pollingDisposable = apiService
            .fetchAuthProfile()
            .repeatWhen { completed -> completed.delay(5, TimeUnit.SECONDS) }
            .filter { it.isEmailConfirmed }
            .toObservable()
            .flatMap {
                // Confirmation counts only once the product load reports Success. Error and
                // Loading states are ignored and polling goes on. The state replayed from an earlier
                // load is skipped.
                productLoader.load()
                productLoader.state.skip(1)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only Success ends polling: the user is marked confirmed and the subscription
                    // disposed before true is emitted, which the polling screen answers by
                    // finishing.
                    when (it) {
                        is Resource.Success -> {
                            Timber.d("Email confirmed, stopping polling")
                            oAuthAccountManager.setEmailConfirmedForCurrentUser()
                            stopPolling()
                            pollingStatus.onNext(true)
                        }
                        is Resource.Error -> {
                        }
                        is Resource.Loading -> {
                        } //nothing
                    }
                },
                {
                    // An error ends the chain: it is logged and reported, pollingStatus gets no
                    // value, and polling stays stopped until startPolling runs again.
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
    }

    /**
     * Repeated calls do nothing after the first, e.g. once from the success path and again from
     * onPause.
     */
    fun stopPolling() {
        if (!pollingDisposable.isDisposed) {
            pollingDisposable.dispose()
        }
    }

    /**
     * Maps an HTTP status to a localized message, e.g. 409 gives the username-exists text and 500
     * the generic one; any non-HTTP failure gives the no-connection text.
     */
    private fun getErrorMessage(e: Throwable): String =
        if (e is HttpException) {
            context.getString(
                when (e.code()) {
                    403 -> R.string.registration_service_organisation_not_allowed
                    409 -> R.string.network_error_username_exists
                    464 -> R.string.network_error_weak_password
                    else -> R.string.network_error_generic
                }
            )
        } else {
            context.getString(R.string.network_error_no_connection)
        }

    fun logout() {
        oAuthAccountManager.logout()
    }
}
