/*
 * Shows the initial_time string as small body text, padded 14dp on each side and 4dp above and
 * below. Its colour comes from pickByTheme, given the hint colour first and the disabled colour
 * second.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
internal fun TimeTextLambda() {
    // stringResource reads the text during composition, so it follows the current configuration,
    // such as the locale.
    val initialTimeString = stringResource(R.string.initial_time)
    val modifier_ = Modifier
        .padding(horizontal = 14.dp, vertical = 4.dp)
    val style = MaterialTheme.typography.bodySmall
    val color = pickByTheme(hintColor(), disabledColor())
    Text(
        text = initialTimeString,
        modifier = modifier_,
        color = color,
        style = style,
    )
}
