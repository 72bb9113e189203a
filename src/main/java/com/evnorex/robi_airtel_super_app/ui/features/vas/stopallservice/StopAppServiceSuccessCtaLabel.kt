package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textLgLight

/**
 * As a RowScope extension, it can only be called inside a Row, such as the content of a button. It
 * shows the localized close label on one line and ends a long translation with an ellipsis instead
 * of wrapping.
 */
@Composable
internal fun RowScope.PrimaryCtaLabel() {
    Text(
        text = stringResource(R.string.vas_close_button),
        style = MaterialTheme.typography.textLgLight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
