/*
 * Supplies the heading for the available plans list as a reusable composable lambda, so the list
 * can render it without building a new one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle

/**
 * The ColumnScope receiver means this can only be called inside a Column, and the title text is
 * looked up from resources at composition.
 */
private val availablePlanListTitle: @Composable ColumnScope.() -> Unit = {
    FeatureTitle(
        title = stringResource(id = R.string.available_plans)
    )
}
