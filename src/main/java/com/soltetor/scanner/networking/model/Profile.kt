/*
 * Models a user profile decoded from JSON, with identity, customer and service-organization data,
 * legal acceptance dates and optional branding colors. The scope list drives the feature checks,
 * and the display name is built lazily from the optional name parts.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates the adapter; keys missing from JSON take the declared defaults.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    val uid: String,
    val username: String,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val customer: Customer?,
    val customerSerial: String?,
    val customerCountryCode: String?,
    val isEmailConfirmed: Boolean,
    val isTechnician: Boolean,
    val scope: List<String>,
    val serviceOrganization: ServiceOrganization?,
    val serviceOrganizationName: String?,
    val hasGDPROptOut: Boolean = false,
    val legalAcceptedAt: Date?,
    val legalAcceptedAt4Plus: Date?,
    val legalAcceptedAtScanner: Date?,
    val brandingNavigationBarColor: String? = null,
    val brandingInteractiveColor: String? = null,
    val brandingBackgroundGradientTopColor: String? = null,
    val brandingBackgroundGradientBottomColor: String? = null,
    val brandingImageUrl: String? = null,
) {
    fun hasBasic(): Boolean {
        // Case-sensitive exact match, so only the entry "comfortBasic" counts.
        return scope.isNotEmpty() && scope.contains("comfortBasic")
    }

    fun hasPlus(): Boolean {
        return scope.isNotEmpty() && scope.contains("comparePlus")
    }

    /**
     * Computed once on first access and cached for this instance.
     */
    val fullName by lazy { computeFullName() }

    // Joins the non-empty first and last name with a single space.
    private fun computeFullName(): String {
        val name = StringBuilder()
        if (!firstName.isNullOrEmpty()) {
            name.append(firstName)
        }
        if (!lastName.isNullOrEmpty()) {
            // With firstName "Ann" and lastName "Doe" the result is "Ann Doe"; with only "Doe" it
            // is "Doe", with no leading space.
            if (name.isNotEmpty()) {
                name.append(' ')
            }
            name.append(lastName)
        }
        return name.toString()
    }
}
