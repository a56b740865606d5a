/*
 * Device helpers that read from a Context: whether the active network reports a connection, the
 * display width in pixels, and dp-to-pixel conversion.
 */
package at.norvatix.a3utilities

import android.content.Context
import android.net.ConnectivityManager
import kotlin.math.roundToInt

object A3Device {

    @Suppress("DEPRECATION") // NetworkCapabilities needs API 23, the app starts at 21
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call yields null, which the == true check turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, giving 8 px.
     */
    fun getPixelForDp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
