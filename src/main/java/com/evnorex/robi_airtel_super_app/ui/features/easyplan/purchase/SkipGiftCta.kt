/*
 * Renders a full-width skip text button that clears two caller-owned flags at once.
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
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta

internal class SkipGiftCta(
    private val skipState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Both flags are set to false in the same click handler, so observers see both changes in
        // the next recomposition rather than one after the other. This button uses end padding
        // where the primary buttons in this package use start padding.
        SecondaryTextCta(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(end = 10.dp),
            onClick = {
                skipState.value = false
                dismissState.value = false
            },
            text = stringResource(R.string.skip_)
        )
    }
}
