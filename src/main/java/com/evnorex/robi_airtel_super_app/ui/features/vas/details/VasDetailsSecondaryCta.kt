/*
 * Renders the full-width cancel text button for the VAS details screen, and takes its click
 * handler from DismissRoamingDialog.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.DismissRoamingDialog

@Composable
internal fun VasDetailsSecondaryCta(
    visibleState: MutableState<Boolean>,
) {
    // The handler receives the caller's visibility state itself, plus a fixed argument of 18.
    SecondaryTextCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = DismissRoamingDialog(visibleState, 18),
        text = stringResource(R.string.cancel),
    )
}
