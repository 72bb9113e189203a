package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.tertiary

/**
 * Text colour is the brand tertiary value, not a MaterialTheme colour; only the style comes from
 * ThemeTextRoles.itemTitleStyle(MaterialTheme).
 */
val RechargeCompleteTitleTextLambda: @Composable () -> Unit =
    {
        val text = stringResource(R.string.recharge_completed)
        val style = ThemeTextRoles.itemTitleStyle(MaterialTheme)
        Text(
            text = text,
            color = tertiary,
            style = style,
        )
    }
