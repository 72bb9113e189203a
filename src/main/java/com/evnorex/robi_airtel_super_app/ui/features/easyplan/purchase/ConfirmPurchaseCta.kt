/*
 * Renders a full-width buy-now button that, when tapped, raises a shared confirmation flag and
 * then runs the supplied confirm callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

internal class ConfirmPurchaseCta(
    private val confirmState: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The flag is set to true before onConfirm runs, so code inside the callback that reads
        // confirmState already sees true.
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 10.dp),
            onClick = {
                confirmState.value = true
                onConfirm()
            },
            text = stringResource(R.string.buy_now)
        )
    }
}
