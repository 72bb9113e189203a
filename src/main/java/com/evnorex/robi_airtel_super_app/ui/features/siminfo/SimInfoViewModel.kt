/*
 * Turns SIM, profile and package repository data into UI models for the SIM info screens. The
 * observed profile supplies the pay type and MSISDN as StateFlows. It is also combined with the
 * stored last-purchased-pack map, which picks the offer that seeds the CSO package request. Each
 * suspend function fetches once and maps nullable response fields to defaults or drops them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimAdvantageUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.UserSimInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

@HiltViewModel
class SimInfoViewModel @Inject constructor(
    private val simInfoRepository: SimInfoRepository,
    private val profileRepository: ProfileRepository,
    private val packageRepository: PackageRepository,
    val preferenceStorage: PreferenceStorage,
    private val context: Context
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the profile upstream alive for five seconds after the last
     * collector leaves. The value stays null until the profile emits.
     */
    val payTypeState: StateFlow<PayType?> = profileRepository.observeProfile().map { it?.paytype }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val msisdnState: StateFlow<String?> = profileRepository.observeProfile().map { it?.msisdn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val profileFlow = profileRepository.observeProfile()
    /**
     * Emits again whenever either the stored map or the profile changes. The result is the map
     * entry keyed by the current MSISDN, and is null when there is no profile, no MSISDN, no map
     * or no entry.
     */
    private val lastPurchasedOfferFlow: Flow<Offer?> = combine(
        preferenceStorage.observeLastPurchasedPack(),
        profileFlow
    ) { map, profile ->
        logMessage(profile?.msisdn, tag = "PROFILE_MSISDN")
        profile?.msisdn?.let { msisdn -> map?.get(msisdn) }
    }

    /**
     * Returns null only when the repository response is null. A missing biometric list becomes an
     * empty list, and a missing maxSim becomes 0.
     */
    suspend fun getBiometricSimList(simId: String): UserSimInfo? {
        val response = simInfoRepository.getSimInfo(simId)
        val maxSimSize = response?.maxSim ?: 0
        // Null items are not dropped: each still becomes a SimUiModel, with empty operator, MSISDN
        // and type strings.
        val list = response?.biometricSims?.map { item ->
            SimUiModel(
                operator = item?.operator ?: "",
                operatorImages = item?.logo,
                msisdn = item?.msisdn ?: "",
                identifier = item?.identifier,
                type = item?.payType ?: ""
            )
        }
        return response?.let { res ->
            UserSimInfo(
                list ?: emptyList(),
                res.linkForSwitchingOperator,
                res.linkForBuyingNewSim,
                maxSimSize
            )
        }
    }

    /**
     * first() suspends until both the preference flow and the profile flow have emitted at least
     * once. A null offer sends null id and pack type to the repository.
     */
    suspend fun getCSOPackages(): List<PackData?>? {
        val offer = lastPurchasedOfferFlow.first()
        val response =
            packageRepository.getCSOPackages(offer?.id?.toString(), offer?.packType)
        // Null offers are removed before conversion, but a null response or null items list makes
        // the whole result null.
        return response?.items?.filterNotNull()?.map {
            PackData.fromOffer(it)
        }
    }

    /**
     * Unlike the CSO list, null advantage items are kept and mapped to a model with empty title
     * and description.
     */
    suspend fun getSimAdvantage(): List<SimAdvantageUiModel?>? {
        val response = simInfoRepository.getSimAdvantage()
        return response?.simAdvantages?.map { item ->
            SimAdvantageUiModel(
                res = item?.images,
                title = item?.title.orEmpty(),
                description = item?.summary.orEmpty()
            )
        }
    }

    suspend fun getSimDetailsForNativeOperator(simId: String): SimDetailUiModel {

        val response = simInfoRepository.getSimStatus(simId)
        // Statuses that mark the SIM as not active
        val activeList = setOf("suspend", "inactive", "disable")
        // Matching against the set is an exact string comparison. For example, "suspend" gives the
        // inactive label, while any other non-null value such as "active" gives the active label.
        val status =
            if (response?.status != null && response.status !in activeList) {
                context.getString(R.string.active)
            } else {
                context.getString(R.string.inactive)
            }
        // Mirrors the label choice as a flag, and is false when the status is null.
        val active = response?.status?.let { it !in activeList } ?: false

        // listOfNotNull leaves out each row whose field is absent. The fixed ids 0 to 8 set the
        // display order. With only msisdn and imsi present, the result has ids 0 and 2.
        val resultList = listOfNotNull(
            response?.msisdn?.let { msisdn ->
                SimInfoUiModel(
                    0,
                    msisdn,
                    response.payType ?: ""
                )
            },
            if (response?.status != null) {
                // Added only when a status exists, so a null status never shows the inactive
                // label.
                SimInfoUiModel(
                    1,
                    context.getString(R.string.sim_status),
                    status,
                    active
                )
            } else null,
            response?.imsi?.let { SimInfoUiModel(2, context.getString(R.string.sim_imsi), it) },
            response?.pin1?.let { SimInfoUiModel(3, context.getString(R.string.pin1), it) },
            response?.pin2?.let { SimInfoUiModel(4, context.getString(R.string.pin2), it) },
            response?.puk1?.let { SimInfoUiModel(5, context.getString(R.string.puk1), it) },
            response?.puk2?.let { SimInfoUiModel(6, context.getString(R.string.puk2), it) },
            response?.activeSince?.let { SimInfoUiModel(7, context.getString(R.string.active_since), it) },
            response?.loyaltyCategory?.let { SimInfoUiModel(8, context.getString(R.string.loyalty), it) }
        ).sortedBy { it.id }

        // The logo can be null while the rows list is empty, for example when the repository
        // returned nothing.
        return SimDetailUiModel(response?.logo, resultList)
    }

}
