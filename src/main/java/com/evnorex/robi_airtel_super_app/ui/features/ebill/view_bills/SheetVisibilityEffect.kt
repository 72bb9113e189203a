/*
 * Suspends until the sheet state finishes animating to shown or hidden, with the direction chosen
 * by showSheet.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun applySheetVisibility(showSheet: Boolean, sheetState: SheetState) {
    if (showSheet) {
        sheetState.show()
    } else {
        sheetState.hide()
    }
}
