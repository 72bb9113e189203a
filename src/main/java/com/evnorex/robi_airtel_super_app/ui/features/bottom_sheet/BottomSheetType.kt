/*
 * Defines the closed set of bottom sheet variants, each carrying the data its sheet needs. Most
 * variants wrap a nullable PopUpUiModel, Campaign wraps a HomePopUpResponse instead, and the gift
 * variant adds gift data and thanks details.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel

/**
 * Because the interface is sealed, a when over these cases can be exhaustive without an else
 * branch.
 */
sealed interface BottomSheetType {
    data class Update(val data: PopUpUiModel?) : BottomSheetType
    data class ForceUpdate(val data: PopUpUiModel?) : BottomSheetType
    data class AppUpdated(val data: PopUpUiModel?) : BottomSheetType
    data class Campaign(val data: HomePopUpResponse?) : BottomSheetType
    data class NewSimOffer(val data: PopUpUiModel?) : BottomSheetType
    data class Offer(val data: PopUpUiModel?) : BottomSheetType
    data class Notice(val data: PopUpUiModel?) : BottomSheetType
    /**
     * Every field here is nullable except isGiftThanks, so a consumer must handle a missing model
     * or number.
     */
    data class GiftBottomSheet(val data: PopUpUiModel?, val giftUIModel : GiftUIModel?, val isGiftThanks : Boolean,val sayThanksMsisdn : String?) : BottomSheetType
}
