/*
 * Draws a 12dp refresh icon tinted with the theme's hint color, with a localized refresh
 * description for accessibility services.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

/**
 * Holds no state, so one object instance is enough.
 */
private object AutoPayMobileAmountIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint replaces the drawable's own colors with the hint color, which is read during
        // composition.
        Image(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = stringResource(R.string.refresh),
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(hintColor()),
        )
    }
}
