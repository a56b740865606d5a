/*
 * Moshi-mapped configuration with one optional field, minVersionCode.
 */
package com.soltetor.scanner.networking.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigData(
    val minVersionCode: Int?
)
