/*
 * Wraps one nullable date, force, and Moshi generates its JSON adapter.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LegalInfo(
        val force: Date?
)
