/*
 * Shows the rating dialog content with fixed string resources for its title and message, no
 * primary button text, and click callbacks that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

@Composable
fun RatingDialogContentLambda() {
    val title = stringResource(R.string
        .you_received_50_airtel_points)
    val description = stringResource(R.string
        .you_ve_already_submitted_your_feedback)
    // Both no-op callbacks sit inside remember, so the same lambda instances are passed on every
    // recomposition.
    val onClickPrimaryButton = remember { {} }
    val onClickSecondaryButton = remember { { _: Any? -> } }
    RatingDialogContent(
        title = title,
        message = description,
        primaryBtnText = null,
        onPrimaryBtnClick = onClickPrimaryButton,
        onSecondaryBtnClick = onClickSecondaryButton
    )
}
