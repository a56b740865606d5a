/*
 * Enum type whose constants carry a string resource id, titleId.
 */
package com.soltetor.scanner.features.detail

import androidx.annotation.StringRes

@Suppress("MagicNumber")
enum class DocumentType(@StringRes val titleId: Int) {
}
