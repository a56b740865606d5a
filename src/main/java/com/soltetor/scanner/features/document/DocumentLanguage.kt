/*
 * Immutable language, url and description triple, Parcelable for passing through bundles.
 */
package com.soltetor.scanner.features.document

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentLanguage(val language: String, val url: String, val description: String) : Parcelable
