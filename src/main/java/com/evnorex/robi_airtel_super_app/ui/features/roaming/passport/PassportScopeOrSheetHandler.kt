/*
 * Two function objects for the passport screen. The first hides a bottom sheet in a coroutine and
 * then passes the passport number to its callback. The second adds a single V2 content item to a
 * lazy list with the given state and change callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class PassportScopeOrSheetHandler(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val callback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(passportNum: String) {
        // The number is handed on only once the sheet job has finished
        coroutineScope.launch {
            // invokeOnCompletion also runs when the job is cancelled or fails, so the callback can
            // fire even if hide() did not finish.
            sheetState.hide()
        }.invokeOnCompletion { callback(passportNum) }
    }
}

class PassportInfoV2ListBuilder(
    private val uiState: PassportSubmissionUIState,
    private val onUimageStateChanged: (String) -> Unit,
    private val onUerrorChange: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { PassportInfoContentV2Item(uiState, onUimageStateChanged, onUerrorChange) }
    }
}
