/*
 * Deletes the signed-in user's account. The server request runs on the IO scheduler, and only
 * after it succeeds is the session logged out and every local table cleared, still off the main
 * thread. The result is pushed as a success or error Resource into userDeleteStatus, which replays
 * its latest value to observers that subscribe later.
 */
package com.soltetor.scanner.features.profile

import androidx.lifecycle.ViewModel
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator
import com.soltetor.scanner.networking.requests.UserDeleteRequestData
import com.soltetor.scanner.networking.services.ApiService
import com.soltetor.storage.AppDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val apiService: ApiService,
    private val oAuthAccountManager: SoltetorTokenAuthenticator,
    private val appDatabase: AppDatabase
) : ViewModel() {
    val userDeleteStatus: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()

    fun deleteUser(currentPassword: String) {
        apiService.deleteUser(UserDeleteRequestData(currentPassword))
            .subscribeOn(Schedulers.io())
            .map {
                Timber.d("logout and wipe db")
                oAuthAccountManager.logout()

                // This runs inside map, before observeOn, so Room's clearAllTables executes on the
                // IO thread instead of the main thread, and its Unit result becomes the Success
                // payload.
                appDatabase.clearAllTables()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userDeleteStatus.onNext(Resource.Success(it)) },
                { Timber.d(it); userDeleteStatus.onNext(Resource.Error(it)) }
            )
    }
}
