/*
 * Renders the primary call-to-action text of the purchase result screen: the
 * back-to-roaming-offers string, styled by textStyleOf with no arguments and coloured for an
 * accent button. Being a private RowScope extension, it can only be called inside a Row in this
 * file.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textStyleOf

@Composable
private fun RowScope.PrimaryCtaLabel() {
    Text(
        text = stringResource(R.string.back_to_roaming_offers),
        style = MaterialTheme.textStyleOf(),
        color = colorResource(R.color.on_accent_color_button)
    )
}
