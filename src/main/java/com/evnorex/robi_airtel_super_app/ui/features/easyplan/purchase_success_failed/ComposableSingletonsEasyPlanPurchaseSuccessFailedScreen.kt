/*
 * Holds the composable lambdas used by the EasyPlan purchase result screen. It includes a failure
 * caption, a retry button label and two empty per-outcome slots. Two navigation destinations both
 * build PurchaseSuccessFailedScreen. One reads a typed EasyPlan route, and the other reads raw
 * argument keys from the back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.google.common.base.itemTitleStyle
import com.google.common.base.ctaLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

internal object ComposableSingletonsEasyPlanPurchaseSuccessFailedScreen {
    /**
     * Takes the outcome flag and draws nothing, so any slot filled with it stays empty whether the
     * purchase succeeded or failed.
     */
    val lambda1: @Composable (isSuccess: Boolean) -> Unit =
        { isSuccess: Boolean ->
        }

    /**
     * Shows the failure caption in the hint colour as an item title.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.default_failed),
            color = hintColor(),
            style = MaterialTheme.itemTitleStyle()
        )
    }

    val lambda3: @Composable (isSuccess: Boolean) -> Unit =
        { isSuccess: Boolean ->
        }

    /**
     * The label fills the row width and is cut to one line, so a long translation ellipsizes
     * rather than wrapping.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.ctaLabelStyle(),
            maxLines = 1
        )
    }

    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry: NavBackStackEntry ->
            // Decodes the typed route from the entry's arguments; fails early if they are invalid
            backStackEntry.toRoute<EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute>()
            val args = EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute.from(backStackEntry)
            PurchaseSuccessFailedScreen(
                args.isSuccess, null, args.type, args.title,
                args.message, args.easyPlanPurchaseSuccessResponse
            )
        }

    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            val isSuccess = it.arguments?.getBoolean("isSuccess")
            val invoiceId = it.arguments?.getString("invoiceId")
            PurchaseSuccessFailedScreen(isSuccess, invoiceId, null, null, null)
        }
}
