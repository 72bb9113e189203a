/*
 * Reusable composable lambda that draws the recently-downloaded badge: a blue-filled,
 * blue-outlined box padded six by two dp, centring a tiny-styled string in the blue text colour.
 * Its AnimatedVisibilityScope receiver means it can only run as AnimatedVisibility content, which
 * controls when it appears.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny

/**
 * Holding the lambda in an object field creates it once, so every caller shares one instance.
 */
object ComposableSingletonsAccountDetailComponentKt {
    // Pill-shaped label content for an AnimatedVisibility block
    @JvmField
    val badge: @Composable AnimatedVisibilityScope.() -> Unit = {
        val shape = CircleShape
        Box(
            modifier = Modifier
                .background(colorResource(R.color.blueBackground), shape)
                .border(1.dp, colorResource(R.color.blue), shape)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = stringResource(R.string.recently_downloaded),
                    style = MaterialTheme.typography.textTiny,
                    color = colorResource(R.color.blueText)
                )
            }
        )
    }
}
