package com.soltetor.scanner.networking.requests

import com.squareup.moshi.JsonClass

/**
 * Data transfer object defining everything needed to request the confirmation email again.
 */
@JsonClass(generateAdapter = true)
data class RegisterResendRequestData(
  val username: String
)
