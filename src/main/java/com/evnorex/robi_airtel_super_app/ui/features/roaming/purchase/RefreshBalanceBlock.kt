package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException

suspend fun RoamingPackDetailsViewModel.refreshBalanceBlock() {
    try {
        // Without a chosen pack or price there is nothing to refresh.
        val current = mutableChosenPack.value ?: return
        val price = current.price ?: return
        // USD packs are paid from the roaming balance, others from the main balance
        if (price.isUsd) {
            roamingRepository.fetchBalance(true)
        } else {
            profileRepository.fetchBalance(true)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; only other failures are logged
        // and dropped.
        if (e is CancellationException) throw e
        Logger.t("SAFELY_HANDLED").d(e)
    }
}
