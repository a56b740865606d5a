/*
 * Declares the Retrofit endpoints the scanner calls, each returning an RxJava Single or Maybe that
 * sends its request when subscribed. Paths come from three prefixes: user and organization calls
 * use app v1, essence, product and order calls use app v2, and password and registration calls use
 * api v1. Every method except legalInfo sends the fixed App: Scanner header.
 */
package com.soltetor.scanner.networking.services

import at.norvatix.retrofit.converter.unwrap.UnwrapResponse

import com.soltetor.scanner.networking.model.Essence
import com.soltetor.scanner.networking.model.LegalInfo
import com.soltetor.scanner.networking.model.LegalProfile
import com.soltetor.scanner.networking.model.Product
import com.soltetor.scanner.networking.model.ProductOrder
import com.soltetor.scanner.networking.model.Profile
import com.soltetor.scanner.networking.model.ServiceOrganization
import com.soltetor.scanner.networking.requests.ForgotPasswordRequest
import com.soltetor.scanner.networking.requests.RegisterResendRequestData
import com.soltetor.scanner.networking.requests.UserDeleteRequestData

import io.reactivex.Maybe
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * API_VERSION feeds both the api and app prefixes, so changing it moves every v1 path at once.
 */
private const val API_VERSION = 1
/**
 * Only the scanner endpoints use this version, so fetchProducts resolves to
 * app/v2/scanner/products.
 */
private const val API_SCANNER_VERSION = 2

private const val PREFIX_API = "api/v$API_VERSION"

private const val PREFIX_APP = "app/v$API_VERSION"
private const val PREFIX_APP_SCANNER = "app/v$API_SCANNER_VERSION"

interface ApiService {

    @POST("$PREFIX_APP/user/delete")
    @Headers("App: Scanner")
    fun deleteUser(@Body userDeleteRequestData: UserDeleteRequestData): Single<ResponseBody>

    @GET("$PREFIX_APP/user/profile")
    @Headers("App: Scanner")
    fun fetchAuthProfile(): Single<Profile>

    @GET("$PREFIX_APP_SCANNER/scanner/essence-list")
    @Headers("App: Scanner")
    fun fetchEssenceList(): Single<List<Essence>>

    @GET("$PREFIX_APP_SCANNER/scanner/products")
    @Headers("App: Scanner")
    fun fetchProducts(): Single<List<Product>>

    @POST("$PREFIX_API/auth/forgot-password")
    @Headers("App: Scanner")
    fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Single<ResponseBody>

    /**
     * Same path as fetchAuthProfile, but the caller supplies the Authorization value here instead
     * of sending none.
     */
    @GET("$PREFIX_APP/user/profile")
    @Headers("App: Scanner")
    fun getUserProfile(@Header("Authorization") bearer: String): Single<Profile>

    /**
     * Takes a complete URL from the caller, so neither a prefix nor the App header is added; Maybe
     * lets the call complete without a value.
     */
    @GET
    fun legalInfo(@Url url: String): Maybe<LegalInfo>

    /**
     * Retrofit substitutes countryCode into the path segment, encoding it because encoded is not
     * set.
     */
    @GET("$PREFIX_APP/service-organizations/{countryCode}")
    @Headers("App: Scanner")
    fun loadServiceOrganizations(@Path("countryCode") countryCode: String): Single<List<ServiceOrganization>>

    /**
     * The whole order list goes in one request body; the Boolean result depends on the
     * UnwrapResponse converter configured with the key success.
     */
    @UnwrapResponse("success")
    @POST("$PREFIX_APP_SCANNER/scanner/products/order")
    @Headers("App: Scanner")
    fun placeOrder(@Body order: List<ProductOrder>): Single<Boolean>

    @POST("$PREFIX_API/auth/register/resend")
    @Headers("App: Scanner")
    fun resendConfirmationEmail(@Body registerResendRequestData: RegisterResendRequestData): Single<ResponseBody>

    /**
     * ServicesBroadcastReceiver copies the returned profile into GDPRPolicyManager.
     */
    @PATCH("$PREFIX_APP/user/legal")
    @Headers("App: Scanner")
    fun updateLegal(@Body profile: LegalProfile): Maybe<LegalProfile>
}
