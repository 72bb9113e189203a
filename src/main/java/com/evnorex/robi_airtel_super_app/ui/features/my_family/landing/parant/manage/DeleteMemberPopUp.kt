/*
 * Shows the member-deletion sheet only while isVisible is true, passing contacts and the cancel
 * and confirm callbacks to DeleteMemberPopUpContent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor

@Composable
fun DeleteMemberPopUp(
    isVisible: Boolean,
    contacts: List<UiContactListModel?>,
    cancel: () -> Unit,
    onDismiss: () -> Unit,
    confirm: () -> Unit,
) {
    if (isVisible) {
        // Skipping the partial state opens the sheet at full height; swiping away or tapping
        // outside calls onDismiss rather than cancel.
        ModalBottomSheet(
            onDismissRequest = onDismiss, containerColor = secondaryColor(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            DeleteMemberPopUpContent(contacts, cancel, confirm)
        }
    }
}
