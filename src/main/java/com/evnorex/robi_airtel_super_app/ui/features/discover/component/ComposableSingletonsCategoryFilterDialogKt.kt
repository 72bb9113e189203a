/*
 * Holds one shared composable that shows the select_filter string as a label, styled by
 * ThemeTextRoles.itemLabelStyle and colored according to the current theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

internal object ComposableSingletonsCategoryFilterDialogKt {
    /**
     * Uses primaryBase when isDarkTheme() is true and secondaryBase otherwise; secondaryBase is
     * resolved before that check, so it is read in both themes.
     */
    @JvmField
    val lambda: @Composable () -> Unit = {
        val text = stringResource(R.string.select_filter)
        val style = ThemeTextRoles.itemLabelStyle(MaterialTheme, currentComposer)
        val lightColor = colorResource(R.color.secondaryBase)
        Text(
            text = text,
            color = if (isDarkTheme()) colorResource(R.color.primaryBase) else lightColor,
            style = style
        )
    }
}
