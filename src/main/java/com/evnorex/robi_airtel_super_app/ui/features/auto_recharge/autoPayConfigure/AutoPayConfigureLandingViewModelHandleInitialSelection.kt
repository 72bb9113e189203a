/*
 * Preselects the scheduler tab and dropdown entry of the settlement whose scheduler key matches.
 * It does nothing when the key is blank or matches no settlement. Indexes count positions among
 * the non-null settlements only.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import java.util.HashMap

internal class AutoPayConfigureLandingViewModelHandleInitialSelection(
    private val settlementsData: List<Settlement?>?,
    private val selectedSchedulerKey: String?,
    private val model: AutoPayConfigureLandingViewModel,
    private val selectedDropdownKey: String?,
) {
    operator fun invoke() {
        val settlements = settlementsData?.filterNotNull().orEmpty()

        // Select the settlement matching the given scheduler key
        if (!selectedSchedulerKey.isNullOrBlank()) {
            val targetIndex = settlements.indexOfFirst { (it.schedulerKey == selectedSchedulerKey) }

            if (targetIndex != -1) {
                model.selectedSchedulerIndex.value = targetIndex
                val targetItem = settlements.getOrNull(targetIndex)

                // Try specific key, fallback safely to first item if missing
                val itemToSelect = targetItem?.dropdownItems?.find { it.key == selectedDropdownKey }
                    ?: targetItem?.dropdownItems?.firstOrNull()

                // A copy is written so the flow emits, and the selections at other indexes are
                // kept.
                model.selectedItems.value = HashMap(model.selectedItems.value).apply {
                    this[targetIndex] = itemToSelect
                }
            }
        }
    }
}
