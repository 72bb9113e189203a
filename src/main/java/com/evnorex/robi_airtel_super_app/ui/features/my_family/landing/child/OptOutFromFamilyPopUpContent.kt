package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

/**
 * Headline for the opt-out pop-up, kept to a single centred line and cut with an ellipsis when it
 * is too long.
 */
val optOutPopUpContent: @Composable () -> Unit = @Composable {
    Text(
        stringResource(R.string.opt_out_pop_up_headline),
        color = rowColor(),
        style = MaterialTheme.bodyTextStyle(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
