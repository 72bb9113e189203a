/*
 * Renders a full-width gift-package button whose tap only sets the caller's shared flag back to
 * false.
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

internal class ResetGiftCta(
    private val state: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The click does nothing else, so any UI that depends on this flag must react to the false
        // value itself. The flag belongs to the caller, which decides what true means.
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 10.dp),
            onClick = {
                state.value = false
            },
            text = stringResource(R.string.text_gift_package)
        )
    }
}
