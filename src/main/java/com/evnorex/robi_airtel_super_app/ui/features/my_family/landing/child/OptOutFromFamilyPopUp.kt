/*
 * Shows a fully expanded bottom sheet with the opt-out content while show is true. Dismissing the
 * sheet calls onDismiss, and cancel and confirm are passed to the content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun OptOutFromFamilyPopUp(
    show: Boolean,
    cancel: () -> Unit,
    onDismiss: () -> Unit,
    confirm: () -> Unit
) {
    // Returning early leaves the sheet out of composition, so it is hidden.
    if (show.not()) return


    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = secondaryColor(),
    ) {

        OptOutContent(cancel, confirm)

    }
}
