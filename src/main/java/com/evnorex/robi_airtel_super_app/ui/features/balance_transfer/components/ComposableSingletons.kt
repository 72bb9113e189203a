/*
 * Holds a reusable wallet icon composable for the balance transfer components, drawn at 12 dp and
 * tinted with the theme's hint color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

internal object ComposableSingletons
{
    // Kept as a lambda value so callers can pass it as slot content or invoke it directly. The
    // empty content description leaves the icon without a spoken label.
    val walletIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.bx_wallet),
            contentDescription = "",
            modifier = Modifier.size(
                12.dp
            ),
            colorFilter = ColorFilter.tint(
                hintColor()
            )
        )
    }
}
