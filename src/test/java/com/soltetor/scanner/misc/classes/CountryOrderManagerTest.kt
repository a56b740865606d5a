/*
 * Checks CountryOrderManager.isCountryAllowedToOrder against seven profiles and a null profile.
 * Each profile sets a customer country, a list of service-organization countries, both, or
 * neither.
 */
package com.soltetor.scanner.misc.classes

import com.soltetor.scanner.networking.model.Customer
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.networking.model.ServiceOrganization
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule the cart, the history stepper and "add" rest on: ordering only for customers in Constants.ALLOWED_COUNTRIES. */
class CountryOrderManagerTest {
    /**
     * Builds a Profile that has a customer (serial "1") only when a country is given, and a
     * service organization only when countries are given. Every other argument is a fixed filler
     * value.
     */
    private fun user(customerCountry: String? = null, organizationCountries: List<String>? = null) = Profile(
        "u", "u@example.com", null, null, null, customerCountry?.let { Customer(serial = "1", countryCode = it) }, null, null, true, false,
        emptyList(), organizationCountries?.let { ServiceOrganization("s", "S", "a@s", "b@s", it) }, null,
        legalAcceptedAt = null, legalAcceptedAt4Plus = null, legalAcceptedAtScanner = null
    )

    @Test
    fun orderingIsAllowedInTheListedCountriesOnly() {
        // mapOf keeps insertion order, so values.toList() lines up row by row with the expected
        // list. The expected values mean that both "at" and "HR" match despite their letter case,
        // and that organization countries count only when every one is allowed: de+it passes,
        // de+ch fails.
        val allowed = mapOf(
            user(customerCountry = "at") to true,
            user(customerCountry = "HR") to true,
            user(customerCountry = "ch") to false,
            user(customerCountry = "ch", organizationCountries = listOf("at")) to false, // the customer's country decides
            user(organizationCountries = listOf("de", "it")) to true,
            user(organizationCountries = listOf("de", "ch")) to false,
            user() to false
        ).mapValues { CountryOrderManager.isCountryAllowedToOrder(it.key) }
        assertEquals(listOf(true, true, false, false, true, false, false), allowed.values.toList())
        assertEquals(false, CountryOrderManager.isCountryAllowedToOrder(null))
    }
}
