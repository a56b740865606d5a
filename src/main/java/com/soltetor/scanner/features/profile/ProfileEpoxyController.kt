/*
 * Builds the profile screen's read-only list, with one labelled row per profile field followed by
 * a remove-account button. The profile is fixed at construction, but login is re-checked on every
 * build, so a logout empties the list on the next rebuild. Missing values fall back to a shared
 * placeholder string.
 */
package com.soltetor.scanner.features.profile

import android.content.Context
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyController
import com.soltetor.scanner.R
import com.soltetor.scanner.features.register.Title
import com.soltetor.scanner.networking.model.Profile
import java.util.Locale

class ProfileEpoxyController(
    private val context: Context,
    private val isLoggedIn: () -> Boolean,
    private val profile: Profile?,
    private val showRemoveAccountDialog: () -> Unit,
) : EpoxyController() {
    /**
     * Fixed string ids keep each row's identity stable across rebuilds, so Epoxy can diff them
     * instead of recreating rows.
     */
    companion object {
        private const val ID_TITLE = "title"
        private const val ID_GIVENNAME = "givenname"
        private const val ID_FAMILYNAME = "familyname"
        private const val ID_EMAIL = "email"
        private const val ID_CUSTOMER = "customer"
        private const val ID_ORGANISATION = "organisation"
        private const val ID_COUNTRY = "country"
        private const val ID_REMOVE = "remove"
    }

    override fun buildModels() {
        if (isLoggedIn() && profile != null) {
            val emptyValueText = context.getString(R.string.info_last_product_update_placeholder)
            profileItem {
                id(ID_TITLE)
                fieldRes(R.string.registration_name_prefix_title)
                // A missing title is passed as an empty key; the displayed text is whatever
                // Title.getFromKey maps it to.
                value(Title.getFromKey(context, profile.title ?: "").value)
            }
            profileItem {
                id(ID_GIVENNAME)
                fieldRes(R.string.registration_givenname_title)
                value(profile.firstName ?: emptyValueText)
            }
            profileItem {
                id(ID_FAMILYNAME)
                fieldRes(R.string.registration_familyname_title)
                value(profile.lastName ?: emptyValueText)
            }
            profileItem {
                id(ID_EMAIL)
                fieldRes(R.string.registration_email_title)
                // Username has no fallback, unlike the other text fields.
                value(profile.username)
            }
            profileItem {
                id(ID_CUSTOMER)
                fieldRes(R.string.registration_customer_nr_title)
                value(profile.customer?.serial ?: emptyValueText)
            }

            // Prefers the nested organisation's name, then the flat name field, then the
            // placeholder.
            val organisationText = (profile.serviceOrganization?.name
                ?: profile.serviceOrganizationName
                ?: emptyValueText)
            profileItem {
                id(ID_ORGANISATION)
                fieldRes(R.string.registration_select_organisation_title)
                value(organisationText)
            }
            profileItem {
                id(ID_COUNTRY)
                fieldRes(R.string.registration_country_title)
                value(getCountryText(profile))
            }

            // The button itself deletes nothing; it only asks the activity to open its
            // confirmation dialog.
            profileButton {
                id(ID_REMOVE)
                onClick {
                    showRemoveAccountDialog()
                }
            }
        }
    }

    /**
     * Turns the customer's ISO country code into a name in the device's default locale, e.g. "AT"
     * gives "Austria" on an English device; a null or empty code yields the placeholder.
     */
    private fun getCountryText(profile: Profile): String {
        return if (!TextUtils.isEmpty(profile.customer?.countryCode)) {

            val loc = Locale(
                "",
                profile.customer?.countryCode
            )
            // this is the way of getting locale from 2 letter ISO-3166-alpha2
            loc.displayCountry // This return the string country name
        } else {
            context.getString(R.string.info_last_product_update_placeholder)
        }
    }
}
