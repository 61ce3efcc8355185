/*
 * Checks connectivity through the system ConnectivityManager. Android M and later use the network
 * capabilities API, and older versions use NetworkInfo. Both properties at the end run the same
 * check.
 */
package app.torvania.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject

/**
 * Tells whether the device has a network connection, as the [ConnectivityManager] reports it.
 */
class NetworkUtils @Inject constructor(@ForApplication private val context: Context) {

    fun isConnected(): Boolean {
        // Without a ConnectivityManager service, the device counts as offline.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // The active network must report the internet capability; a null network or null
            // capabilities give false.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            // Before M only NetworkInfo exists; with no active network the result is false.
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    val isOnline: Boolean
        get() = isConnected()

    val isNetworkAvailable: Boolean
        get() = isConnected()
}
