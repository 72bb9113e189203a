/*
 * Loads recharge info for the given type, then reacts to each value of rechargeInfoState. For each
 * value it orders the details, picks the selected number's info, and fills in the contact name and
 * country code. It then sets which numbers are selected, reruns validation and resets the
 * last-purchase and profile2Ref state. collectLatest cancels a run still in progress when a newer
 * value arrives, and any exception in a run is sent to _errorState while collection goes on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AmountRechargeViewModel.runInitiate(
    type: String?,
    multiMsisdns: List<String>,
    msisdn: String?,
    rechargeType: Rechargetype,
    amount: Int?,
    forPackPurchase: Boolean
) {

    getRechargeInfo(type)

    rechargeInfoState.collectLatest { latestInfo ->

        try {
            rechargeInfo?.recharge_details?.clear()

            // With a nullable priority, sortedBy puts details that have no priority first, then
            // the rest in ascending order.
            latestInfo?.recharge_details = latestInfo?.recharge_details?.sortedBy {
                it.vendorMetaData?.priority
            }


            // A detail marked selected gets its info built by setRechargeInfo for its msisdn; with
            // no selected detail, or a null result, latestInfo is kept.
            val info = latestInfo?.recharge_details?.firstOrNull { it.selected == true }?.let {
                setRechargeInfo(latestInfo, it.msisdn)
            }

            rechargeInfo = info ?: latestInfo

            contactName.value = profile()?.profile_data?.name


            if (rechargeInfo?.isForeignNumber == true) {
                // substring(0, 3) throws for a contact number shorter than three characters, and
                // the catch then reports that message.
                countryCode.value =
                    rechargeInfo?.getContactNumber()?.substring(0, 3)?.toString() ?: ""
            } else {
                countryCode.value = profile()?.profile_data?.country_code?.getCountryCallingCode()
                    ?.toString() ?: ""
            }

            if (multiMsisdns.isNotEmpty()) {
                logMessage(rechargeInfo, "multiMsisdn_is_filled")
                sharedSelectedMsisdns.value = multiMsisdns

                sharedSelectedMsisdns.value?.forEach {
                    if (it != msisdn) {
                        adapterSelectedItems[it] = false
                    }
                }

                // The key is msisdn when it is non-empty, else the selected detail's msisdn, else
                // an empty string; e.g. msisdn null with detail "X" selected marks "X" true.
                adapterSelectedItems[msisdn.takeIf { it?.isNotEmpty() == true } ?: rechargeInfo?.recharge_details?.find { it.selected == true }?.msisdn
                    ?: ""] = true

            } else {
                logMessage(rechargeInfo, "multiMsisdn_not_filled")
                logMessage(
                    msisdn2Recommendation.keys.toMutableSet().map { it?.getContactNumber() },
                    "ChangeRequestContainer: "
                )

                sharedSelectedMsisdns.value =
                    msisdn2Recommendation.keys.toMutableSet().map { it?.getContactNumber() ?: "" }

                logMessage(sharedSelectedMsisdns.value, "ChangeRequestContainer ")

            }

            updateWholeValidation()

            profile2Ref.invalidate()
            profile2Ref.init()

            isaLastPurchaseStateFlow.tryEmit(null)

            // This runs after updateWholeValidation, so a missing profile or recharge overrides
            // any true emitted there.
            if (profile() == null || recharge() == null) isFetchingState.tryEmit(false)

        } catch (e: Exception) {
            _errorState.emit(
                e.message ?: "Recharge-Info Error."
            )
        }
    }
}
