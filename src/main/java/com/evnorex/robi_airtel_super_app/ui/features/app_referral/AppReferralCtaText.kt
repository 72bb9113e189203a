/*
 * Shows a single-line label for a Row slot, reading the share-referral string resource and
 * ThemeTextRoles.shortLabelStyle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R

/**
 * maxLines = 1 with Ellipsis cuts a long translation at the end of one line instead of wrapping,
 * so the row keeps its height; the RowScope receiver means this can only be invoked inside a Row.
 */
private val ctaTextInstance: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share_referral),
        // text style taken from the current theme
        style = ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
