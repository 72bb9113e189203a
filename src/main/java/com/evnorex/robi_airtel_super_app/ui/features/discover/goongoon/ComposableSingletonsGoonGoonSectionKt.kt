/*
 * Holds two shared Row-scoped composables that each draw the listen_now string in textTinyBold
 * with the start color, so they can be called only inside a Row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyBold

internal object ComposableSingletonsGoonGoonSectionKt {
    @JvmField
    val primaryCtaLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.listen_now),
            style = MaterialTheme.typography.textTinyBold,
            color = colorResource(R.color.start)
        )
    }

    /**
     * It has the same text, style and color as primaryCtaLambda and differs only by name, so a
     * change to one is not applied to the other.
     */
    @JvmField
    val secondaryCtaLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.listen_now),
            style = MaterialTheme.typography.textTinyBold,
            color = colorResource(R.color.start)
        )
    }
}
