/*
 * Applies text from an editor to the gift view model's state and closes the editor. Each handler
 * reads uiState.value when it runs, so it copies the latest state rather than one captured
 * earlier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Each handler applies the edit only within its length limit, then hides the editor.
class PackGiftTextEditor(
    val viewModel: PackageGiftViewModel,
    val uiState: State<PackageGiftUiState>,
    val isEditorVisible: MutableState<Boolean>,
) {

    /**
     * The caps are 16 characters for titles, 100 for messages and 22 for sender names. A
     * 17-character title is dropped and the previous title stays shown.
     */
    val onTitleEdit: (String) -> Unit = { text ->
        if (text.length <= 16)
            viewModel.updateUiState(uiState.value.copy(title = text))
        isEditorVisible.value = false
    }

    val onMessageEdit: (String) -> Unit = { text ->
        if (text.length <= 100)
            viewModel.updateUiState(uiState.value.copy(message = text))
        isEditorVisible.value = false
    }

    val onSenderEdit: (String) -> Unit = { text ->
        if (text.length <= 22)
            viewModel.updateUiState(uiState.value.copy(name = text))
        isEditorVisible.value = false
    }
}
