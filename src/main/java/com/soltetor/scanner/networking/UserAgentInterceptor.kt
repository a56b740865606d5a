/*
 * Adds User-Agent, Accept-Language and Country headers to every request passing through the OkHttp
 * chain. The values come from build constants, the OS release and API level, and the device
 * locale.
 */
package com.soltetor.scanner.networking

import android.content.Context
import android.os.Build
import com.soltetor.scanner.BuildConfig
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class UserAgentInterceptor @Inject constructor(context: Context) : Interceptor {

  companion object {
    private const val HEADER_USER_AGENT = "User-Agent"
    private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    private const val HEADER_COUNTRY = "Country"

    private const val PLATFORM = "Android"
  }

  private val userAgent: String
  private val acceptedLanguages: String
  private val country: String

  /**
   * All header values are fixed at construction, so later locale changes are not sent.
   * Accept-Language holds the configured locales' language tags, e.g. "de-AT,en-US". country may be
   * "" when the locale has no region.
   */
  init {
    // For example, "<app id>/42 (Android; 10; 29) Version/1.2.0", built from application id and
    // version code, platform, OS release and API level, and version name.
    userAgent = BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_CODE + " (" + PLATFORM + "; " + android.os.Build.VERSION.RELEASE + "; " + Build.VERSION.SDK_INT+ ") Version/" + BuildConfig.VERSION_NAME
    val (languageTags, country) = readUserLocales(context)
    acceptedLanguages = languageTags
    this.country = country
    Timber.i("Initialized user agent as `$userAgent` and accepted languages as `$acceptedLanguages`")
  }


  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // addHeader appends instead of replacing, so a request that already carries any of these
    // headers sends both values.
    return chain.proceed(chain.request().newBuilder()
        .addHeader(HEADER_USER_AGENT, userAgent)
        .addHeader(HEADER_ACCEPT_LANGUAGE, acceptedLanguages)
        .addHeader(HEADER_COUNTRY, country)
        .build())
  }

  @Suppress("deprecation")
  private fun readUserLocales(context: Context): Pair<String, String> {
    // From API 24 on, every configured locale goes into the language tags; older versions have
    // only the single configuration locale.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
      val locales = context.resources.configuration.locales
      // Country is taken from the first, preferred locale only.
      return Pair(locales.toLanguageTags(), locales[0].country)
    } else {
      val locale = context.resources.configuration.locale
      return Pair(locale.toLanguageTag(), locale.country)
    }
  }
}
