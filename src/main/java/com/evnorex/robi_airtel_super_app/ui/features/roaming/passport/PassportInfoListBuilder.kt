/*
 * Adds passport info content to a lazy list. Invoking it with a LazyListScope adds a single
 * PassportInfoContentItem that gets the stored title, state and callbacks unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.lazy.LazyListScope

class PassportInfoListBuilder(
    private val title: String,
    private val onBack: () -> Unit,
    private val uiState: PassportSubmissionUIState,
    private val onPickImageFromDialog: (String?) -> Unit,
    private val onRemovePassportFile: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each call adds another item, so invoking this twice on one scope shows the content
        // twice.
        scope.item {
            PassportInfoContentItem(
                title = title,
                onBack = onBack,
                uiState = uiState,
                onPickImageFromDialog = onPickImageFromDialog,
                onRemovePassportFile = onRemovePassportFile
            )
        }
    }
}
