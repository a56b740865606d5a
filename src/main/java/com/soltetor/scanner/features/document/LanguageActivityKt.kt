@file:JvmName("LanguageActivityKt")

package com.soltetor.scanner.features.document

import java.util.Locale

/**
 * Names the language code in the default locale, e.g. "de" becomes "German" under English.
 */
fun DocumentLanguage.localizedLanguageName(): String =
    Locale(language).getDisplayName(Locale.getDefault())
