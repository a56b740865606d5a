/*
 * Service organization record read from JSON; countryCodes defaults to an empty list when absent.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceOrganization(
    val uid: String,
    val name: String,
    val emailSupport: String,
    val emailSales: String,
    val countryCodes: List<String> = ArrayList()
)
