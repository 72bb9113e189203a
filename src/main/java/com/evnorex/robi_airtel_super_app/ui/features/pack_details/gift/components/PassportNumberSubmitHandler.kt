/*
 * Wraps a passport number submit so the bottom sheet hides first: invoke launches
 * sheetState.hide() in the given scope and calls onSubmit only once that job completes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class PassportNumberSubmitHandler(
    private val scope : CoroutineScope,
    private val sheetState: SheetState,
    private val onSubmit: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(passportNum: String) {
        val job : Job = scope .launch { sheetState.hide() }
        // invokeOnCompletion fires on any completion, so onSubmit still runs if the hide job is
        // cancelled.
        job.invokeOnCompletion { onSubmit(passportNum) }
    }
}
