/*
 * Screen that lists the logged-in user's profile data and offers account deletion. It closes at
 * once without a logged-in user. Otherwise it wires a ProfileEpoxyController into the recycler and
 * observes the view model's delete status. Deletion starts from the controller's button, which
 * opens a password dialog whose confirm action calls the view model. Success sends the user back
 * to the main screen with the stack cleared, and failure shows an error dialog.
 */
package com.soltetor.scanner.features.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.start.MainActivity
import com.soltetor.scanner.misc.extensions.showInputFieldDialog
import com.soltetor.scanner.misc.extensions.showMessageOnlyDialog
import retrofit2.HttpException

class ProfileActivity : BaseActivity() {
    private lateinit var profileController: EpoxyController
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both a login and a cached user are needed, since the controller renders from that user;
        // otherwise the screen closes before any layout is set.
        if (!(oAuthAccountManager.isLoggedIn() && oAuthAccountManager.user != null)) {
            finish()
            return
        }

        setContentView(R.layout.activity_profile)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        enableHomeAsUp()
        enableTitleText(R.string.settings_title)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)

        // The user is passed once, so the list shows the profile as it was at creation, while
        // login is passed as a function and checked on each model build.
        profileController = ProfileEpoxyController(
            this,
            oAuthAccountManager::isLoggedIn,
            oAuthAccountManager.user,
            ::showRemoveAccountDialog
        )
        (findViewById<EpoxyRecyclerView>(R.id.rvContent).layoutManager as LinearLayoutManager).orientation =
            LinearLayoutManager.VERTICAL
        findViewById<EpoxyRecyclerView>(R.id.rvContent).addItemDecoration(
            A3SeparatorDecoration(
                resources,
                ContextCompat.getColor(this, R.color.material_grey_300)
            )
        )
        findViewById<EpoxyRecyclerView>(R.id.rvContent).setControllerAndBuildModels(profileController)

        // Only Success and Error are handled; any other Resource state leaves the screen
        // unchanged.
        observe(viewModel.userDeleteStatus) {
            when (it) {
                is Resource.Success -> {
                    onUserDeleteSuccess()
                }
                is Resource.Error -> {
                    onUserDeleteError(it.error)
                }
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    private fun onUserDeleteSuccess() {
        startActivity(MainActivity.newIntentClearTop(this))
    }

    private fun onUserDeleteError(throwable: Throwable) {
        showMessageOnlyDialog(getErrorMessage(throwable))
    }


    internal fun showRemoveAccountDialog() {
        showInputFieldDialog(
            title = getString(R.string.settings_delete_account_title),
            message = getString(R.string.settings_delete_account_dialog_title),
            hint = getString(R.string.login_password_title),
            positiveButton = getString(R.string.settings_delete_account_dialog_confirm),
            isPassword = true,
            negativeButton = getString(R.string.settings_delete_account_dialog_cancel),
            positiveAction = viewModel::deleteUser
        )
    }

    /**
     * Maps a failure to text: HTTP 401 means the password was rejected, any other HTTP code gets a
     * generic error, and anything else is treated as no connection.
     */
    private fun getErrorMessage(throwable: Throwable) =
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                401 -> getString(R.string.settings_delete_account_dialog_wrong_password_error)
                else -> getString(R.string.network_error_generic)
            }
            else -> getString(R.string.network_error_no_connection)
        }
}
