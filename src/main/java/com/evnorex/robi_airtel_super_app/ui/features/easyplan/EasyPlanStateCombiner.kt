package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel

/**
 * Combines package data, the selected slider value and config into the single [EasyPlanState].
 * Tax is null and the price breakdown is shown when the section config is absent.
 */
internal class EasyPlanStateCombiner(
    private val viewModel: EasyPlanViewModel,
) {
    operator fun invoke(
        commonData: EasyPlanCommonModel,
        packagesData: List<SubscriptionSelectionModel>,
        selectedSliderValue: Float,
        initializeData: Boolean,
    ): EasyPlanState {
        // Both values are read from the view model on every call, so config that arrives later
        // applies from the next combination onward.
        val taxPercent = viewModel.sectionData?.config?.tax
        // A missing section or config means the breakdown is shown, while tax stays null.
        val showPriceBreakDown = viewModel.sectionData?.config?.showPriceBreakDown ?: true
        return EasyPlanState(
            commonData = commonData,
            selectedSliderValue = selectedSliderValue,
            taxPercent = taxPercent,
            showPriceDetails = showPriceBreakDown,
            packagesData = packagesData,
            initializeData = initializeData,
        )
    }
}
