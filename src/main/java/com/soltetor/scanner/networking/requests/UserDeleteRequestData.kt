package com.soltetor.scanner.networking.requests

import com.squareup.moshi.JsonClass

/**
 * Data transfer object defining everything needed to request deleting a user account.
 */
@JsonClass(generateAdapter = true)
data class UserDeleteRequestData(
  val currentPassword: String
)
