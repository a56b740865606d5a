/*
 * Moshi-mapped customer record; only serviceOrganizationUid is mutable, and both uids default to
 * null.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    val uid: String? = null,
    val serial: String,
    val countryCode: String,
    var serviceOrganizationUid: String? = null
)
