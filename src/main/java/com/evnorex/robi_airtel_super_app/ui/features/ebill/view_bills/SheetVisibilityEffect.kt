package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.material3.SheetState

/**
 * This suspends, so it must run in a coroutine. true and false take separate branches.
 */
suspend fun applySheetVisibility(showSheet: Boolean, sheetState: SheetState) {
    if (showSheet) {
        sheetState.f()
    } else {
        sheetState.c()
    }
}
