/*
 * Shows a Material 3 modal bottom sheet in the secondary brand color holding
 * ServiceBlockedPopUpBody for a blocked item, forwarding its unblock and later callbacks
 * unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component.ServiceBlockedPopUpBody

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VasServiceBlockedBottomSheet(
    modifier: Modifier = Modifier,
    vasItem: VasItem?,
    lastServiceStartDate: String?,
    show: Boolean,
    unBlockVasItem: (item: VasItem) -> Unit,
    mayBeLater: () -> Unit,
    onDismiss: () -> Unit
) {
    // Nothing is composed while show is false or no item is given, so both must be set for the
    // sheet to appear.
    if (!show || vasItem == null) return

    // A dismiss request only calls onDismiss; the caller must then set show to false for the sheet
    // to leave composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = secondaryColor()
    ) {
        ServiceBlockedPopUpBody(
            vasItem = vasItem,
            lastServiceStartDate = lastServiceStartDate,
            onUnblock = unBlockVasItem,
            onLater = mayBeLater
        )
    }


}
