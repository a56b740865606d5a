/*
 * Holds a fixed list of lowercase country codes and checks membership case-insensitively. A null
 * code yields false, and "DE" matches because it is lowercased with Locale.ROOT first.
 */
package com.soltetor.scanner.misc.classes

import java.util.Locale

object Constants {

    val ALLOWED_COUNTRIES = listOf(
        "at",
        "de",
        "it",
        "ba",
        "hr",
        "ro",
        "rs",
        "si",
        "sk",
        "cz",
        "hu",
        "bg"
    )

    const val SCAN_SUCCESS_TIME_MS = 1500L

    internal fun isAllowedCountry(country: String?): Boolean = country?.toLowerCase(Locale.ROOT)?.let { countryCode ->
        ALLOWED_COUNTRIES.contains(countryCode)
    } == true
}
