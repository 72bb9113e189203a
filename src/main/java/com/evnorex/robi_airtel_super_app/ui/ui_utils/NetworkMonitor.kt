/*
 * Tracks what kind of connection the device's default network gives and answers one-off
 * connectivity questions. register() seeds networkTypeFlow from an immediate read, then lets the
 * default-network callback overwrite it: onAvailable re-reads the active network,
 * onCapabilitiesChanged classifies the capabilities it is handed, and onLost sets DC.
 * currentNetworkType and typeOf classify without touching the flow, so isConnected asks the system
 * each time while isConnectedFlow prefers the flow's last value. As a singleton, one instance and
 * one callback serve the whole process.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's default network. networkTypeFlow stays null until [register] runs, then
 * holds the current kind of connection, DC while there is none.
 */
@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Null when the service cannot be obtained; every reader then treats the device as
     * disconnected (DC).
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)

    private val networkTypeState = MutableStateFlow<NetworkType?>(null)
    val networkTypeFlow: StateFlow<NetworkType?> = networkTypeState.asStateFlow()

    /**
     * Makes register() run once: a second call returns at once instead of adding a second
     * callback.
     */
    private var registered = false

    fun register() {
        if (registered) return
        registered = true
        // Seeding before the callback means collectors get a value right away instead of null
        // until the first network event.
        networkTypeState.value = currentNetworkType()
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkTypeState.value = currentNetworkType()
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // Classified from the capabilities passed in rather than by re-reading the active
                // network.
                networkTypeState.value = typeOf(networkCapabilities)
            }

            override fun onLost(network: Network) {
                networkTypeState.value = NetworkType.DC
            }
        })
    }

    fun isConnected(): Boolean = currentNetworkType() != NetworkType.DC

    /**
     * The last type the callback saw, or a fresh look when nothing was seen yet.
     */
    fun isConnectedFlow(): Boolean = (networkTypeFlow.value ?: currentNetworkType()) != NetworkType.DC

    fun currentNetworkType(): NetworkType {
        val manager = connectivityManager ?: return NetworkType.DC
        // With no active network, activeNetwork is null, getNetworkCapabilities gives null, and
        // the result is DC.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkType.DC
        return typeOf(capabilities)
    }

    private fun typeOf(capabilities: NetworkCapabilities): NetworkType = when {
        // Internet capability is checked first, so a cellular network without it counts as DC; any
        // other transport with internet, e.g. Ethernet, counts as WIFI.
        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkType.DC
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
        else -> NetworkType.WIFI
    }

    /**
     * The radio generation; reading it needs the phone-state permission, without which a mobile
     * connection counts as GSM/CDMA.
     */
    private fun cellularType(): NetworkType {
        // A missing TelephonyManager or a denied permission both leave null here, which falls to
        // GSM_CDMA below.
        val dataNetworkType = try {
            context.getSystemService(TelephonyManager::class.java)?.dataNetworkType
        } catch (e: SecurityException) {
            null
        }
        return when (dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.FiveG
            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.LTE
            // The 3G family maps to WCDMA; any other value, including an unknown one, ends in
            // GSM_CDMA.
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.WCDMA
            else -> NetworkType.GSM_CDMA
        }
    }
}
