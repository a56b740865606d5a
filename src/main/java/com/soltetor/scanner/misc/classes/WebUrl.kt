/*
 * Opens a URL string. It first adds https when the string doesn't start with "http", then checks
 * the result by constructing java.net.URL. After that, PDFs go to A3Intent.openBrowserActivity and
 * everything else to a Custom Tab tinted with colorPrimary.
 */
package com.soltetor.scanner.misc.classes

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import at.norvatix.a3utilities.A3Intent

import com.soltetor.scanner.R

import java.net.MalformedURLException
import java.net.URL

@Throws(MalformedURLException::class)
fun String.open(context: Context, title: String) {
    val url = checkProtocol(this)
    @Suppress("UNUSED_VARIABLE")
    val ignoredMalFormedUrl = URL(url)
    when {
        // The test looks at the end of the whole string, so "report.pdf?x=1" is not treated as a
        // PDF and opens in a Custom Tab.
        url.endsWith("pdf", ignoreCase = true) -> A3Intent.openBrowserActivity(context, url)
        else -> {
            val customTabsIntentBuilder = CustomTabsIntent.Builder()
            val customTabColorSchemeParams = CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .build()
            // The same params go to both light and dark schemes, so the toolbar keeps colorPrimary
            // whatever the system theme.
            customTabsIntentBuilder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, customTabColorSchemeParams)
            customTabsIntentBuilder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, customTabColorSchemeParams)

            val customTabsIntent = customTabsIntentBuilder.build()
            val address = Uri.parse(url)
            openCustomTab(context, customTabsIntent, address)
        }
    }
}

private fun openCustomTab(context: Context,
                          customTabsIntent: CustomTabsIntent,
                          uri: Uri) {
    customTabsIntent.launchUrl(context, uri)
}

fun checkProtocol(url: String): String {
        var innerUrl = url
        if (!innerUrl.startsWith("http")) {
            if (!innerUrl.startsWith("https")) {
                innerUrl = "https://$innerUrl"
            }
        }
        return innerUrl
}
