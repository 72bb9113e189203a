/*
 * Defines the single-line "save method account" label, placed as the content of a composable that
 * takes a RowScope slot, with the bKash name inserted into the text.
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
 * The outer string resource is formatted with the resolved bKash string as its argument. The style
 * comes from a_2.x, and text that does not fit on one line ends in an ellipsis.
 */
val SaveMethodAccountLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save_method_account, stringResource(R.string.bkash)),
        style = a_2.x(MaterialTheme, currentComposer),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
