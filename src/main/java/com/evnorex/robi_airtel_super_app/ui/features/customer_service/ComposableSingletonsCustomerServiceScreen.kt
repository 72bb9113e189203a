/*
 * Holds two composable lambdas shared by the customer service screen: a transparent, oval-edged
 * top bar background and a titled top bar that reuses that background. Because they are fields of
 * an object, each lambda is created once and not on every recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarBackground

object ComposableSingletonsCustomerServiceScreen {
    @JvmField
    val topAppBarBackground: @Composable (Boolean) -> Unit = { isSticky ->
        TopAppBarBackground(
            rightOvalRadius = 12.dp,
            isSticky = isSticky,
            containerColor = androidx.compose.ui.graphics.Color.Transparent
        )
    }

    /**
     * Always passes false for isSticky, so this header draws its background in the non-sticky
     * state, since no scroll state is read here.
     */
    @JvmField
    val topAppBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(id = R.string.menu_customer_service),
            backgroundPainter = TopAppBars.backgroundPainter(),
            backgroundContent = { topAppBarBackground(false) }
        )
    }
}
