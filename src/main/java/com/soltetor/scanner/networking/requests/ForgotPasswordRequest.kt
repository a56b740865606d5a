package com.soltetor.scanner.networking.requests

import com.squareup.moshi.JsonClass

/**
 * Data transfer object defining everything needed to request a password reset.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
  val username: String
)
