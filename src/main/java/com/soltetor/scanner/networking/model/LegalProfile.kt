/*
 * Pairs the hasGDPROptOut flag with legalAcceptedAt, and both are required when read from JSON.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class LegalProfile(
        val hasGDPROptOut: Boolean,
        val legalAcceptedAt: Date
)
