/*
 * Supplies prebuilt composable lambdas for the purchased-pack details screen: top bar, list
 * header, button label and the navigation destination. The top bar puts the empty lambda into its
 * navigation icon slot. The destination takes the route data and a Hilt view model from the back
 * stack entry and hands both to PurchasedPackDetails. Each lambda is an @JvmField on a nested
 * object, so callers reuse one instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

object ComposableSingletons {
    object PurchasedPackDetailsLambdas {
        /**
         * Ignores its Boolean and emits nothing, so the top bar's navigation icon slot stays
         * empty.
         */
        @JvmField
        val emptyTopBarActions: @Composable (Boolean) -> Unit = { _ -> }

        @JvmField
        val topBar: @Composable () -> Unit = {
            TopAppBar(
                title = stringResource(R.string.package_details),
                backgroundPainter = TopAppBars.backgroundPainter(),
                navigationIcon = emptyTopBarActions
            )
        }

        /**
         * Receives LazyItemScope so it can be passed straight as a lazy list item's content.
         */
        @JvmField
        val headerItem: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(R.string.pack_details),
                color = hintColor(),
                style = MaterialTheme.bodyTextStyle()
            )
        }

        /**
         * RowScope receiver matches a button content slot; it shows only the buy-pack label.
         */
        @JvmField
        val primaryCtaContent: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.buy_pack), style = MaterialTheme.labelTextStyle())
        }

        /**
         * For id and purchaseSeq, the "id" and "purchaseSeq" string arguments win, with the
         * navigated pack's fields as fallback. If the bundle has no "id" and purchasedPack.id is
         * 42, id becomes "42". If both are missing, null is passed.
         */
        @JvmField
        val purchasedPackDetailsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                // Decoded but unused; the arguments are read through from() below
                backStackEntry.toRoute<MyFamilyRoute.PurchasedPackDetailsRoute>()
                val viewModel: PurchasedPackDetailsViewModel = hiltViewModel<PurchasedPackDetailsViewModel>()
                val routes = MyFamilyRoute.PurchasedPackDetailsRoute.from(backStackEntry)
                val purchasedPack = routes.purchasedPack
                PurchasedPackDetails(
                    id = backStackEntry.arguments?.getString("id") ?: purchasedPack?.id?.toString(),
                    purchaseSeq = backStackEntry.arguments?.getString("purchaseSeq")
                        ?: purchasedPack?.purchaseSeq,
                    purchasedPackFromNavigate = purchasedPack,
                    familyResponseFromNavigate = routes.familyResponse,
                    viewModel = viewModel
                )
            }
    }
}
