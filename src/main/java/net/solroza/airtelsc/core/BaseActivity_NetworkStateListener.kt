package net.solroza.airtelsc.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.utils.Utils

// Variable to hold network request type for network callback
private var networkRequest: NetworkRequest? = null

// Variable to hold network callback to receive network events
private var networkCallback: ConnectivityManager.NetworkCallback? = null

// Variable to hold connectivity manager to track network changes
private var connectivityManager: ConnectivityManager? = null

fun CoreBaseActivity<*, *>.startNetworkStateListening() {
    logDebug("startNetworkStateListening() called", TAG)
    // Setup runs only when the request or callback is missing; an existing connectivityManager is
    // reused.
    if (networkRequest == null || networkCallback == null) {
        setupNetworkStateListener()
    }
    try {
        // After the setup above both values are set, so !! holds here; any exception from
        // registration is printed and ignored.
        connectivityManager?.registerNetworkCallback(networkRequest!!, networkCallback!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CoreBaseActivity<*, *>.stopNetworkStateListening() {
    logDebug("stopNetworkStateListening() called", TAG)
    try {
        // After destroyNetworkStateListener the callback is null, so !! throws here and the catch
        // absorbs it.
        connectivityManager?.unregisterNetworkCallback(networkCallback!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * This state is file-level and shared by every activity, so clearing it makes the next start
 * rebuild the request and callback.
 */
fun CoreBaseActivity<*, *>.destroyNetworkStateListener() {
    logDebug("destroyNetworkStateListener called", TAG)
    networkRequest = null
    networkCallback = null
    connectivityManager = null
}

/**
 * This method is used to track network event using various parameters
 */
fun CoreBaseActivity<*, *>.setupNetworkStateListener() {

    logDebug("setupNetworkStateListener() called", TAG)

    // Instantiate the ConnectivityManager
    // Only call getSystemService(Context.CONNECTIVITY_SERVICE) if it is still null
    if (connectivityManager == null) {
            // The application context keeps the stored manager from referring to any single
            // activity.
            connectivityManager = applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // Drop the old NetworkRequest before building a new one
    if (networkRequest != null) networkRequest = null

    // Several transport types are matched as alternatives, so Wi-Fi or cellular qualifies, but the
    // network must offer internet.
    networkRequest = NetworkRequest.Builder()
        // Define the network capability that you expect
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Accept Wi-Fi and cellular transports
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .apply {
            // NET_CAPABILITY_VALIDATED exists only from API 23, hence the version check.
            if (SDK_INT >= Build.VERSION_CODES.M) {
                // Require the network to be validated (NET_CAPABILITY_VALIDATED)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            // NET_CAPABILITY_FOREGROUND exists only from API 28.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                // Require the network to be usable by foreground apps (NET_CAPABILITY_FOREGROUND)
                addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
            }
        }
        // Build the NetworkRequest with the properties defined above
        .build()

    // Delete old networkCallback is it's not null
    if (networkCallback != null) networkCallback = null

    // An object expression lets onAvailable and onLost be overridden together
    networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Check whether a network is available or not
            // using Utils.getNetworkType() method; 0 means not connected
            isActive = Utils.getNetworkType() != 0
            // Launch a coroutine on the main thread to trigger onNetworkStateChanged
            lifecycleScope.launch(Dispatchers.Main) {
                onNetworkStateChanged(isActive)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Very same implementation to above one
            isActive = Utils.getNetworkType() != 0
            lifecycleScope.launch(Dispatchers.Main) {
                onNetworkStateChanged(isActive)
            }
        }
    }
}
