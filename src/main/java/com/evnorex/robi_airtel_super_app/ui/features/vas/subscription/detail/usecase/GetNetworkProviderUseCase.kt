/*
 * Exposes the network monitor's current network type as a use case, reading it on each call rather
 * than caching it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase

import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor

class GetNetworkProviderUseCase(
    private val networkMonitor: NetworkMonitor,
) {
    fun currentNetworkType(): NetworkType = networkMonitor.currentNetworkType()
}
