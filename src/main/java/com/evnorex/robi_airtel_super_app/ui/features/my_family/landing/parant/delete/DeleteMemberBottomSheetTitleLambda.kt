/*
 * Holds a shared composable lambda that draws the localized cancel label as one centered line, cut
 * with an ellipsis when too long, in the row color and CTA text style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.delete

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.common.base.ThemeTextStyles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

object DeleteMemberBottomSheetTitleLambda {
    /**
     * Built once as an object field, so every caller reuses the same lambda; its text and styling
     * match the cancel label in DeleteMemberPopUpButtons.
     */
    val INSTANCE: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = rowColor(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeTextStyles.ctaTextStyle(MaterialTheme, currentComposer),
        )
    }
}
