/*
 * Saves the signed-in account's name whenever a request whose URL ends in /scanner/products passes
 * through the OkHttp chain, then sends the request on unchanged. When no account is signed in, an
 * empty name is saved.
 */
package com.soltetor.scanner.networking

import com.soltetor.scanner.preferences.ProductPreferences
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ProductFetchInterceptor @Inject constructor(private val productPreferences: ProductPreferences,
                                                  private val tokenAuthenticator: SoltetorTokenAuthenticator
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        if (url.endsWith("/scanner/products")) {
            productPreferences.saveLastProductFetchAccountName(tokenAuthenticator.account?.name ?: "")
        }

        return chain.proceed(chain.request())
    }
}
