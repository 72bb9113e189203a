/*
 * Decides which bottom sheet the UI shows by emitting into one shared state flow, where null means
 * no sheet. Each method launches a coroutine in the view model's scope, fetches pop-up data from
 * the view model and maps its type string to a sheet variant. lastShownId is shared between
 * dismissal and the offer path so one offer id is not shown twice in a row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.toPopUpUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetStateHandler internal constructor(internal val viewModel: RasaBottomSheetViewModel) {

    private val scope = viewModel.viewModelScope

    val sheetState = MutableStateFlow<BottomSheetType?>(null)

    /**
     * Id of the last offer emitted by showOfferPopUp; a later response with the same non-null id
     * is skipped until dismissBottomSheet(true) clears this.
     */
    private var lastShownId: Int? = null

    fun dismissBottomSheet(clearLastShownId: Boolean) {
        scope.launch {
            if (clearLastShownId) lastShownId = null
            sheetState.emit(null)
        }
    }

    fun forceUpdatePopUp() {
        scope.launch {
            // Clears the current sheet before fetching, so it is gone even when the fetch returns
            // null and nothing new is emitted.
            sheetState.emit(null)
            val response = viewModel.getPopUpData(callFromHomePage = false)
            response?.toPopUpUiModel()?.let { data ->
                sheetState.emit(BottomSheetType.ForceUpdate(data))
            }
        }
    }

    fun showUpdateOrNoticePopUp() {
        scope.launch {
            val response = viewModel.getPopUpData(callFromHomePage = false)
            // Any type other than these three emits nothing and leaves the flow at its current
            // value.
            response?.toPopUpUiModel()?.let { data ->
                when (data.type) {
                    "notice" -> sheetState.emit(value = BottomSheetType.Notice(data))
                    "forceUpdate" -> sheetState.emit(value = BottomSheetType.ForceUpdate(data))
                    "versionUpdate" -> sheetState.emit(value = BottomSheetType.Update(data))
                }
            }
        }
    }

    fun showOfferPopUp() {
        scope.launch(Dispatchers.IO) {
            val response = viewModel.getPopUpData(callFromHomePage = true)
            // The id check, its update and the emit run on the main dispatcher, where
            // viewModelScope also runs dismissBottomSheet.
            response?.let { data -> withContext(Dispatchers.Main) {
                // A null id always passes; ids 5 then 5 show once, 5 then 7 show both.
                if (data.id != lastShownId || data.id == null) {
                    lastShownId = data.id

                    // A gift pop-up resets the balance
                    if (data.type == "gift") {
                        viewModel.resetBalance()
                    }

                    // Unlisted types fall through to a plain Offer sheet.
                    when (data.type) {
                        "airtelNewSimOffer" -> sheetState.emit(BottomSheetType.NewSimOffer(data.toPopUpUiModel()))
                        "forceUpdate" -> sheetState.emit(BottomSheetType.ForceUpdate(data.toPopUpUiModel()))
                        "campaign" -> sheetState.emit(BottomSheetType.Campaign(data))
                        "bonus" -> sheetState.emit(BottomSheetType.AppUpdated(data.toPopUpUiModel()))
                        "gift", "giftThanks" -> {
                            // giftUIModel is null when the response has no giftCard.
                            sheetState.emit(
                                BottomSheetType.GiftBottomSheet(
                                    data = data.toPopUpUiModel(),
                                    giftUIModel = data.giftCard?.let { GiftUIModel.fromBanner(it) },
                                    isGiftThanks = data.type == "giftThanks",
                                    sayThanksMsisdn = data.sayThanksMsisdn
                                )
                            )
                        }
                        else -> sheetState.emit(BottomSheetType.Offer(data.toPopUpUiModel()))
                    }
                }
            } }
        }
    }
}
