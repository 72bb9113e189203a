/*
 * Builds a full-width section header row, with a title in the hint color, an optional leading
 * composable before it, and slot content pushed to the far end. The three public variants differ
 * only in what they pass as that slot: nothing, a ViewMoreButton with caller-given text, or a
 * ViewMoreButton whose text falls back to a string resource. All three delegate the layout to
 * FeatureTitleImpl.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun FeatureTitle(modifier: Modifier = Modifier, title: String) {
    // An empty slot lambda, passed with a null leading, so the row shows only the title.
    val featureTitle: @Composable RowScope.() -> Unit = {}
    FeatureTitleImpl(modifier, title, featureTitle, null)
}

@Composable
fun FeatureTitleCustomButton(
    modifier: Modifier,
    title: String,
    buttonText: String,
    color: Color = colorResource(id = R.color.feature_title_action),
    onViewMoreClicked: () -> Unit
) {
    // The caller's click handler goes straight to the button, and the default color is read from a
    // resource each time the composable runs.
    val viewMoreButtonContent: @Composable RowScope.() -> Unit = {
        ViewMoreButton(
            text = buttonText,
            color = color,
            onClick = onViewMoreClicked
        )
    }
    FeatureTitleImpl(modifier, title, viewMoreButtonContent, null)
}

@Composable
fun FeatureTitleViewMore(
    modifier: Modifier = Modifier,
    title: String,
    buttonText: String? = null,
    color: Color = colorResource(id = R.color.feature_title_action),
    leading: (@Composable () -> Unit)? = null,
    onViewMoreClicked: () -> Unit
) {
    // The fallback string is resolved inside the slot, so it is read only when buttonText is null;
    // passing null shows the str_view_all text.
    val viewMoreButtonContent: @Composable RowScope.() -> Unit = {
        val defaultText = buttonText ?: stringResource(R.string.str_view_all)
        ViewMoreButton(
            text = defaultText,
            color = color,
            onClick = onViewMoreClicked
        )
    }
    FeatureTitleImpl(modifier, title, viewMoreButtonContent, leading)
}

@Composable
fun FeatureTitleImpl(
    modifier: Modifier,
    title: String,
    rightSideContent: @Composable RowScope.() -> Unit,
    leading: (@Composable () -> Unit)?,
) {
    // SpaceBetween places the title group at the start and rightSideContent at the end; with an
    // empty slot the title simply sits at the start.
    Row(
        modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null leading draws nothing, so the title becomes the first child of the inner row.
            leading?.invoke()
            Text(
                text = title,
                color = hintColor(),
                style = MaterialTheme.typography.titleMedium)
        }

        rightSideContent()

    }
}
