/*
 * Builds the selectable country list from the JVM's ISO country codes, pairing each code with its
 * default-locale name and sorting by that name, and finds list positions by code, ignoring case.
 */
package com.soltetor.scanner.features.register

import java.util.Locale

data class Country(val key: String, val localizedName: String) {
    companion object {
        fun getAll(): List<Country> {
            val result = mutableListOf<Country>()
            for (key in Locale.getISOCountries()) {
                result.add(Country(key.toLowerCase(), Locale("", key).displayCountry))
            }

            return result.sortedBy { it.localizedName }
        }

        fun getPositionForKey(countries: List<Country>, key: String): Int {
            return countries.indexOfFirst { it.key.toLowerCase() == key.toLowerCase() }
        }

        fun getDefaultPosition(countries: List<Country>): Int {
            // Returns -1 when the default locale has no country or its code is not in the list.
            return countries.indexOfFirst { it.key.toLowerCase() == Locale.getDefault().country.toLowerCase() }
        }
    }

    // A country also equals its own key given as a plain string.
    override fun equals(other: Any?): Boolean {
        // getAll stores keys in lowercase, so a String matches when its lowercase form equals the
        // key.
        if (other is String && other.toLowerCase() == key) {
            return true
        }

        if (other is Country && other.key.toLowerCase() == key.toLowerCase()) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return (key + localizedName).hashCode()
    }

    override fun toString(): String {
        return localizedName
    }
}
