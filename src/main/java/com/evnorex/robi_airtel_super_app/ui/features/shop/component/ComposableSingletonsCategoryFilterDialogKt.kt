/*
 * Holds one shared composable that shows the category_filter_title string as bodyMedium text. It
 * uses the dark 90 text color when isDarkTheme() returns true and the light 90 color otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

internal object ComposableSingletonsCategoryFilterDialogKt {

    /**
     * The light color is looked up on every call, even when the dark branch wins. colorResource
     * only works inside composition, so both lookups stay in the lambda.
     */
    @JvmField
    val categoryFilterLambda: @Composable () -> Unit = {
        val text = stringResource(R.string.category_filter_title)
        val style = MaterialTheme.typography.bodyMedium
        val lightColor = colorResource(R.color.textColor_light90)
        val color = if (isDarkTheme()) colorResource(R.color.textColor_dark90) else lightColor

        Text(
            text = text,
            color = color,
            style = style,
        )
    }
}
