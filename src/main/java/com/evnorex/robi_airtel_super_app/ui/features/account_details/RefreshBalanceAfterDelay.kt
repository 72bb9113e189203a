/*
 * Waits the given milliseconds, then reloads the balance history through the auto-consumer
 * controller with the loader shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import kotlinx.coroutines.delay

suspend fun AccountDetailsViewModel.refreshBalanceAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    autoConsumerController.executeStatement(isDelay = false, isShowLoader = true) {
        getBalanceHistory()
    }
}
