/*
 * Defines the single-line "recharge now" label, meant to be placed as the content of a composable
 * that takes a RowScope slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.google.android.gms.internal.measurement.a_2

import net.solroza.airtelsc.R

/**
 * Text longer than one line is cut with an ellipsis. The style comes from a_2.x, which is called
 * with MaterialTheme and the current composer.
 */
val RechargeNowLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.recharge_now),
        style = a_2.x(MaterialTheme, currentComposer),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
