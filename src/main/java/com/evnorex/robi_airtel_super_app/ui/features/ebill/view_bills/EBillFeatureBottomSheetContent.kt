/*
 * Lays out the prepaid-unavailable sheet body: the message, a 15 dp gap and a full-width Ok
 * button. The button only asks for the sheet to be hidden, by passing false to
 * onSheetVisibilityChange. The close animation and the dismissal are left to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

/**
 * Declared on ColumnScope, so it can only be called inside a column scope such as
 * ModalBottomSheet's content slot.
 */
@Composable
fun ColumnScope.EBillFeatureBottomSheetContent(
    onSheetVisibilityChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrepaidUnavailableMessage()
        Spacer(modifier = Modifier.height(15.dp))
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember { { onSheetVisibilityChange(false) } },
            text = "Ok"
        )
    }
}
