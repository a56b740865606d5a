package com.soltetor.scanner.misc.classes

import android.util.Patterns

import java.net.URI
import java.net.URISyntaxException

object SoltetorUrlFormatter {
    fun isMatchingSoltetorUrl(url: String?) : Boolean {
        if (url == null) return false

        return url.contains("soltetor") && Patterns.WEB_URL.matcher(url).matches()
    }

    @Throws(URISyntaxException::class)
    fun getFormattedTitleFromUrl(url: String): String? {
        return try {
            // Non-matching urls return null before any parsing.
            if (!isMatchingSoltetorUrl(url)) return null
            // a missing authority is handled by the fallback below
            checkNotNull(URI(url).authority).replace("www.", "")
        } catch (e: IllegalStateException) {
            // urls without scheme, e.g. a bare host name
            val index = url.indexOf('/')
            val endIndex = if (index == -1) url.length else index
            url.substring(0, endIndex).replace("www.", "")
        }
    }
}
