/*
 * Adapts a collector of force update popups so it can take settings values. It forwards each
 * value's popup and drops any value that is null or has no popup.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.FlowCollector

class ForceUpdatePopupCollector(
    private val downstream: FlowCollector<CommonSettings.ForceUpdatePopup>
) : FlowCollector<CommonSettings?> {

    override suspend fun emit(value: CommonSettings?) {
        val resorNull = transform(value)

        return if (resorNull != null) {
            downstream.emit(resorNull)
        } else {
            Unit
        }
    }

    @Suppress("NAME_SHADOWING")
    private suspend fun transform(value: CommonSettings?): CommonSettings.ForceUpdatePopup? {
        // The safe call gives null both for null settings and for settings without a popup, so
        // both cases are skipped alike.
        return { it: CommonSettings? ->
            it?.forceUpdatePopup
        }(value)
    }
}
