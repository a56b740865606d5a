/*
 * Builds the info list rows. The privacy policy, tutorial and imprint rows are always present,
 * each opening a URL or a screen on click. A settings row is added only while the authenticator
 * reports a logged-in user. Each row has a fixed id so Epoxy can tell rows apart between builds.
 */
package com.soltetor.scanner.features.more

import android.content.Context
import at.norvatix.a3utilities.A3Intent
import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.R
import com.soltetor.scanner.features.profile.ProfileActivity
import com.soltetor.scanner.features.tutorial.TutorialActivity
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator

class MoreEpoxyController(private val context: Context, private val authenticator: SoltetorTokenAuthenticator) : EpoxyController() {

    override fun buildModels() {

        simpleTextView {

            titleRes(R.string.info_dsgvo_title)
            id("terms")
            onClick {

                A3Intent.openBrowserActivity(context, context.getString(R.string.config_dsgvo_policy_url))
            }

        }

        simpleTextView {
            titleRes(R.string.info_tutorial_title)
            id("tutorial")
            onClick {
                context.startActivity(TutorialActivity.newIntent(context))
            }
        }

        simpleTextView {
            titleRes(R.string.info_impressum_title)
            id("impressum")
            onClick {
                A3Intent.openBrowserActivity(context, context.getString(R.string.info_impressum_url))
            }
        }

        // The login state is read at build time, so the list changes only when the models are
        // rebuilt.
        if (authenticator.isLoggedIn()) {
            simpleTextView {
                titleRes(R.string.settings_title)
                id("profile")
                onClick {
                    // The login state is checked again on click, so a user who logged out after
                    // the build is not sent to the profile screen.
                    if (authenticator.isLoggedIn()) {
                        context.startActivity(ProfileActivity.newIntent(context))
                    }
                }
            }
        }
    }
}
