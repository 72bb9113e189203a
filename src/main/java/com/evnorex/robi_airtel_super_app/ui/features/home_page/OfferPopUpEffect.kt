/*
 * Shows the offer pop-up only when no app guide is active; otherwise it only logs, and a null
 * handler skips the pop-up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.util.Log

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler

internal fun offerPopUpEffect(bottomSheetState: BottomSheetStateHandler?, appGuideState: State<AppGuideState>) {
    when (appGuideState.value){
        AppGuideState.NoAppGuide -> {
            bottomSheetState?.showOfferPopUp()
        }
        else -> {
            Log.d("app_guide", "Not Call")
        }
    }
}
