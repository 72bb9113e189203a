/*
 * Runs the home dashboard screen: it loads dashboard sections into a state flow that the UI
 * observes, and reports a snapshot of the device's network, SIM, cell and location data. The
 * sections are fetched once when the model is created and again on refresh. The raw response sits
 * in a private mutable flow and is filtered into the public sections list. recordNetworkInfo works
 * on its own: it merges location, profile, subscription and cell readings into one NetworkInfoData
 * and hands it to the dashboard repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.components.getCurrentLocationData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.collectCellInfoParams
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    @param:ApplicationContext private val context: Context,
    private val networkMonitor: NetworkMonitor,
    private val profileRepository: ProfileRepository,
    private val cacheManager: OkHttpCacheManager,
) : ViewModel() {

    /**
     * Holds the last response stored from a fetch. It stays null until the first fetch that
     * returns a response.
     */
    private val sectionsFlow = MutableStateFlow<DashboardResponse?>(null)

    /**
     * A null response or null items list gives an empty list, and null entries are dropped.
     * YouTube video items are hidden only while the current profile is a secondary account.
     * Upstream collection continues for 5000 ms after the last subscriber leaves, and the starting
     * value is an empty list.
     */
    val sections = sectionsFlow
        .map { response ->
            (response?.items ?: emptyList())
                .filterNotNull()
                .filterNot { item ->
                    item.displayType == DashboardTypeResponse.TvcYoutubeVideo
                            && profileRepository.isCurrentProfileSecondaryAccount()
                }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * Starts the first fetch as soon as the model is built, so the screen does not need to ask for
     * it.
     */
    init {
        getDashboardSection()
    }

    /**
     * clearApiCache and the new fetch run in the same coroutine, so the fetch starts only after
     * the clear returns.
     */
    fun refresh() {
        viewModelScope.launch {
            cacheManager.clearApiCache()
            getDashboardSection()
        }
    }


    private fun getDashboardSection() {
        viewModelScope.launch {
            handleApiCall {
                // A null result returns without emitting, so the sections already shown stay in
                // place.
                val response = dashboardRepository.getDashboardSections() ?: return@handleApiCall
                sectionsFlow.emit(response)
            }
        }
    }

    fun recordNetworkInfo() {
        viewModelScope.launch {
            // Location is optional. If it fails, the report still goes out with empty location
            // fields.
            val currentLocationData = try {
                context.getCurrentLocationData()
            } catch (e: Exception) {
                // Cancellation is rethrown so that the coroutine stops when viewModelScope is
                // cancelled; other errors are only logged.
                if (e is CancellationException) throw e else Logger.t("SAFELY_HANDLED").d(e)
                null
            }

            handleApiCall {
                val response = profileRepository.getProfile(false)

                val mobileNo = response?.msisdn.toString()
                val currentNetwork = networkMonitor.currentNetworkType()
                // Collects per-SIM values keyed by name. On two SIMs, repeated keys grow into
                // comma-joined lists.
                val networkMap = mutableMapOf<String, String>()
                val kpiMap: Map<String, String>
                // Every exception in this block, such as a missing phone-state permission, is
                // printed and swallowed, and networkMap keeps whatever was filled before the
                // failure.
                try {
                    val subscriptionManager =
                        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                    val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
                    networkMap["noOfSim"] = subscriptionManager.getActiveSubscriptionInfoCount().toString()

                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager

                    // createForSubscriptionId and getDefaultDataSubscriptionId need API 24 (N), so
                    // the data SIM and per-SIM network types are only recorded from N upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
                        // The slot index is zero-based. A default data subscription in slot 1
                        // gives "sim2", and no match falls back to slot 0, which gives "sim1".
                        val defaultDataSIMOperatorInfo =
                            subscriptionInfoList?.firstOrNull { it.subscriptionId == SubscriptionManager.getDefaultDataSubscriptionId() }
                                ?.simSlotIndex ?: 0
                        networkMap["data"] = "sim" + (defaultDataSIMOperatorInfo + 1)
                    }

                    subscriptionInfoList?.forEachIndexed { index, subscriptionInfo ->
                        val simCount = index + 1
                        var networkValue = ""
                        val carrierName = subscriptionInfo.carrierName.toString()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val subTelephonyManager =
                                telephonyManager.createForSubscriptionId(subscriptionInfo.subscriptionId)

                            // Only the listed radio types get a name. Any other value, CDMA for
                            // example, is recorded as "Unknown".
                            when (subTelephonyManager.networkType) {
                                TelephonyManager.NETWORK_TYPE_GPRS -> networkValue = "GPRS"
                                TelephonyManager.NETWORK_TYPE_EDGE -> networkValue = "EDGE"
                                TelephonyManager.NETWORK_TYPE_UMTS -> networkValue = "UMTS"
                                TelephonyManager.NETWORK_TYPE_HSDPA -> networkValue = "HSDPA"
                                TelephonyManager.NETWORK_TYPE_HSUPA -> networkValue = "HSUPA"
                                TelephonyManager.NETWORK_TYPE_HSPA -> networkValue = "HSPA"
                                TelephonyManager.NETWORK_TYPE_LTE -> networkValue = "LTE"
                                TelephonyManager.NETWORK_TYPE_NR -> networkValue = "NR"
                                else -> networkValue = "Unknown"
                            }

                            // Appends to the entries from earlier SIMs. An LTE SIM followed by an
                            // NR SIM gives "LTE,NR".
                            networkMap["networkType"] =
                                networkMap["networkType"]?.let { "$it," }.orEmpty() + networkValue
                        }

                        if (carrierName.lowercase().let { it.contains("robi") || it.contains("airtel") }) {
                            networkMap["mcc"] = "${networkMap["mcc"]?.let { "$it," } ?: ""}${subscriptionInfo.mcc}"
                            networkMap["mnc"] = "${networkMap["mnc"]?.let { "$it," } ?: ""}${subscriptionInfo.mnc}"
                        }

                        // Matching ignores case, and "robi" is checked before "airtel". A carrier
                        // name "ROBI 4G" is stored as "Robi", and any other name is kept as the
                        // system reports it.
                        if (carrierName.lowercase().contains("robi")) {
                            networkMap["operatorNameSim$simCount"] = "Robi"
                        } else if (carrierName.lowercase().contains("airtel")) {
                            networkMap["operatorNameSim$simCount"] = "Airtel"
                        } else {
                            networkMap["operatorNameSim$simCount"] = subscriptionInfo.carrierName.toString()
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // This call sits outside the try block, so any exception it throws is not caught
                // here.
                kpiMap = context.collectCellInfoParams()

                // Missing keys become empty strings, except networkType, which is left null when
                // no type was recorded. The mcc and mnc values come from kpiMap.
                val networkData = NetworkInfoData(
                    type = "network",
                    subType = "capture",
                    mobileNo = mobileNo,
                    mobileNetworkName1 = networkMap["operatorNameSim1"] ?: "",
                    mobileNetworkName2 = networkMap["operatorNameSim2"] ?: "",
                    isWiFiConnect = if (currentNetwork == NetworkType.WIFI) "1" else "0",
                    networkType = networkMap["networkType"],
                    mcc = kpiMap["mcc"] ?: "",
                    mnc = kpiMap["mnc"] ?: "",
                    accuracy = currentLocationData?.accuracy?.toString().orEmpty(),
                    altitude = currentLocationData?.altitude?.toString().orEmpty(),
                    latitude = currentLocationData?.latitude?.toString().orEmpty(),
                    longitude = currentLocationData?.longitude?.toString().orEmpty(),
                    noOfSIM = networkMap["noOfSim"].orEmpty(),
                    lac = kpiMap["lac"] ?: "",
                    psc = kpiMap["psc"] ?: "",
                    cid = kpiMap["cid"] ?: "",
                    deviceBrandName = Build.BRAND,
                    deviceCodeName = Build.DEVICE,
                    deviceManufacturer = Build.MANUFACTURER,
                    deviceModelName = Build.MODEL,
                    pci = kpiMap["pci"] ?: "",
                    tac = kpiMap["tac"] ?: "",
                    rsrp = kpiMap["rsrp"] ?: "",
                    ecio = kpiMap["cdmaEcio"] ?: "",
                    ss = kpiMap["ss"] ?: "",
                    ecNo = kpiMap["ecNo"] ?: "",
                    rssnr = kpiMap["rssnr"] ?: "",
                    rscp = kpiMap["rscp"] ?: "",
                    localTime = System.currentTimeMillis().toString(),
                    defaultSIM = networkMap["data"] ?: ""
                )

                // Runs inside handleApiCall, so it only happens after the profile lookup and the
                // map building above have completed.
                dashboardRepository.recordNetworkInfo(networkData)
            }
        }
    }
}
