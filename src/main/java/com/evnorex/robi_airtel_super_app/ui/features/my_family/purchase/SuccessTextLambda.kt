/*
 * Supplies the R.string.cc_go_pack_page label in white with the short label style, matching the
 * try-again label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.common.base.shortLabelStyle
import com.evnorex.robi_airtel_super_app.R

/**
 * Only text, colour and style are set, so the label can wrap and takes its natural width in the
 * row.
 */
@Composable
internal fun RowScope.successTextLambda() =
    Text(
        text = stringResource(R.string.cc_go_pack_page),
        color = colorResource(R.color.white),
        style = shortLabelStyle(MaterialTheme),
    )
