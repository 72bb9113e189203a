/*
 * Renders the refer-and-earn headline string with a color from rowColor() and the short label
 * style from ThemeTextRoles.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.common.base.ThemeTextRoles
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

/**
 * Unlike the call-to-action label, this sets no maxLines or overflow, so the headline wraps over
 * as many lines as it needs.
 */
private val styledTextInstance: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.refer_your_friends_and_earn_1gb_for_7_days),
        color = rowColor(),
        // text style taken from the current theme
        style = ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer)
    )
}
