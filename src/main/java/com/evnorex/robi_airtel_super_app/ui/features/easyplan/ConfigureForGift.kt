/*
 * Waits one second, then switches the view model into gift mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.delay

suspend fun EasyPlanViewModel.configureForGift() {
    delay(1000L)
    setGiftMode(true)
}
