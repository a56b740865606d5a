/*
 * Signs a user in through a chain of steps. The password grant returns tokens, and the access
 * token is used to fetch the profile. The tokens and the profile as JSON are then stored through
 * the token authenticator, and the product loader is started. Each outcome reaches the view as a
 * Resource on loginStatus, observed on the main thread. Password reset reports only a success flag
 * through forgotPasswordStatus, and HTTP failures in the login chain are turned into user-facing
 * strings by status code.
 */
package com.soltetor.scanner.features.login

import android.content.Context
import androidx.lifecycle.ViewModel
import at.norvatix.gdpr.GDPRPolicyManager
import com.elvoria.auth.TokenPair
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.auth.login.ApiAuthService
import com.soltetor.auth.login.auth.UserAuthentication
import com.soltetor.scanner.R
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.start.ProductLoader
import com.soltetor.scanner.networking.AccountData
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.networking.requests.ForgotPasswordRequest
import com.soltetor.scanner.networking.services.ApiService
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Drives login and password reset. The login status is a BehaviorSubject, which replays the
 * latest value, so a view that subscribes again gets the current state straight away. The password
 * reset result is shown once, so it does not replay on a recreated view.
 */
class LoginActivityViewModel @Inject constructor(
    val context: Context,
    private val apiAuthService: ApiAuthService,
    private val apiService: ApiService,
    val moshi: Moshi,
    val productLoader: ProductLoader,
    private val oAuthAccountManager: SoltetorTokenAuthenticator
) : ViewModel() {

    /**
     * Created without a default, so a subscriber gets nothing until login is first called; from
     * then on it gets the latest state.
     */
    val loginStatus = BehaviorSubject.create<Resource<Unit>>()
    /**
     * Gets true when the reset request completes and false on any error, and nothing else about
     * the failure.
     */
    val forgotPasswordStatus = PublishSubject.create<Boolean>()

    fun login(email: String, password: String) {
        // Loading is pushed before anything else, so the view reacts at once, even if the chain
        // fails right away.
        loginStatus.onNext(Resource.Loading())
        // logout is called before the request is made, so it happens even when the new credentials
        // turn out to be wrong.
        oAuthAccountManager.logout()
        apiAuthService.login(UserAuthentication.Password(email, password))
            .flatMap { response ->
                apiService.getUserProfile("Bearer " + response.accessToken).map {
                    // The token response is paired with the profile because the next step needs
                    // both the tokens and the profile fields.
                    response to it
                }
            }
            .map { (response, profile) ->
                val profileJsonString = moshi.adapter(Profile::class.java).toJson(profile)
                // The email is the account name, and the profile is kept as JSON under
                // KEY_PROFILE_JSON next to the token pair.
                oAuthAccountManager.login(
                    email,
                    TokenPair(response.accessToken, response.refreshToken),
                    AccountData.with(KEY_PROFILE_JSON, profileJsonString)
                )
                // A missing acceptance date is passed on as 0L rather than skipped.
                GDPRPolicyManager.instance().setPolicyAccepted(profile.legalAcceptedAtScanner?.time ?: 0L)
            }
            .flatMapObservable {
                // Login does not end at authentication; its status follows the product loader.
                // Loader success becomes login success, and a loader error becomes the generic
                // error. The state replayed from an earlier load is skipped.
                productLoader.load()
                productLoader.state.skip(1)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onNext
                when (it) {
                    is Resource.Success -> loginStatus.onNext(Resource.Success(Unit))
                    is Resource.Error -> loginStatus.onNext(Resource.Error(context.getString(R.string.network_error_generic)))
                    is Resource.Loading -> loginStatus.onNext(Resource.Loading())
                }
            }, {
                // onError
                Timber.e(it)
                // Failures from the grant, the profile fetch or the storing step all end here,
                // while product loader errors arrive through onNext as Resource.Error.
                FirebaseCrashlytics.getInstance().recordException(it)
                loginStatus.onNext(Resource.Error(getErrorMessage(it)))
            })
    }

    fun sendPasswordRequest(email: String) {

        apiService.forgotPassword(ForgotPasswordRequest(email))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forgotPasswordStatus.onNext(true)
            },{
                forgotPasswordStatus.onNext(false)
            })
    }

    /**
     * Maps a failure to text: HTTP 403 gives the organisation-not-allowed message, 422 gives
     * invalid credentials, and any other code gives the generic error. Every non-HTTP throwable
     * reads as no connection, so a JSON parsing failure also shows the no-connection text.
     */
    private fun getErrorMessage(throwable: Throwable): String {
        return if (throwable is HttpException) {
            context.getString(
                when (throwable.code()) {
                    403 -> R.string.registration_service_organisation_not_allowed
                    422 -> R.string.network_error_invalid_credentials
                    else -> R.string.network_error_generic
                }
            )
        } else {
            context.getString(R.string.network_error_no_connection)
        }
    }

    companion object {
        /**
         * Account data key for the profile JSON stored at login; code that reads the account data
         * must use the same key.
         */
        const val KEY_PROFILE_JSON = "profileJson"
    }
}
