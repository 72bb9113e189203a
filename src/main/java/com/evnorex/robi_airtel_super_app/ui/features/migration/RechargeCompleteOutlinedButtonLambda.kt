/*
 * Row content made of a live_support_icon icon, a 6 dp gap, then the live_chat text. The icon tint
 * and the text colour both come from R.color.on_surface, so they always match. Only the text style
 * comes from ThemeTextRoles.itemTitleStyle(MaterialTheme). The icon's contentDescription is null,
 * so accessibility services treat it as decorative and the text alone carries the label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R

val RechargeCompleteOutlinedButtonLambda: @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.live_support_icon),
            contentDescription = null,
            tint = colorResource(R.color.on_surface),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = stringResource(R.string.live_chat),
            color = colorResource(R.color.on_surface),
            style = ThemeTextRoles.itemTitleStyle(MaterialTheme),
        )
    }
