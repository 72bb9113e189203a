/*
 * Holds one composable lambda that draws the top bar with the edit_person_info title and the
 * branded background painter. Because it is a single val, every use shares the same lambda
 * instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object ComposableSingletonsProfileEditPageKt {
    internal val topBarLambda: @Composable (() -> Unit) = {
        TopAppBar(
            title = stringResource(R.string.edit_person_info),
            backgroundPainter = TopAppBars.backgroundPainter()
        )
    }
}
