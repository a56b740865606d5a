/*
 * Decides whether a profile may order by checking its country codes against Constants. A customer
 * takes precedence over a service organization, and a null profile or one with neither is refused.
 */
package com.soltetor.scanner.misc.classes

import com.soltetor.scanner.networking.model.Customer
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.networking.model.ServiceOrganization

object CountryOrderManager {

    fun isCountryAllowedToOrder(
        user: Profile?
    ) = when {
        user?.customer != null -> isAllowedToOrder(user.customer)
        user?.serviceOrganization != null -> isAllowedToOrder(user.serviceOrganization)
        else -> false
    }

    private fun isAllowedToOrder(customer: Customer) = Constants.isAllowedCountry(customer.countryCode)

    /**
     * all returns true for an empty list, so an organization with no country codes passes.
     */
    private fun isAllowedToOrder(serviceOrganization: ServiceOrganization) = serviceOrganization.countryCodes.all {
        Constants.isAllowedCountry(it)
    }
}
