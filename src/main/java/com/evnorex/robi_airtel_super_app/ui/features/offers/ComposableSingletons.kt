/*
 * Holds composable lambdas as values inside objects, so each one is created once and shared by
 * every caller. Each destination lambda receives the back stack entry of its route and renders
 * OffersScreen filling the available space, with a tab id and, for two My Offer entries, a subtab.
 * Only offersRouteContent reads arguments from the entry; every other destination ignores it and
 * passes fixed values. The tab ids are plain strings, so a change here has to match the ids
 * OffersScreen compares against.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarBackground
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * Access the static singleton lambdas via these objects.
 */
object ComposableSingletons {
    /**
     * Groups the lambdas for the offers screens; each val is initialized when the object is first
     * accessed.
     */
    object OffersScreenKt {

        /**
         * Draws the top bar background with 16 dp and a transparent color, while the caller
         * decides whether the back button is shown.
         */
        val topAppBarContent: @Composable() ((showBackButton: Boolean) -> Unit) = { showBackButton ->
            TopAppBarBackground(16.dp, showBackButton, Color.Transparent)
        }

        /**
         * Decodes the typed OffersScreen route from the entry's arguments. A blank or
         * whitespace-only selectedTabId or subtab becomes null, so an argument of "" or " "
         * reaches OffersScreen as null, while "voice" is passed through unchanged.
         */
        val offersRouteContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = { backStackEntry ->
            val route = backStackEntry.toRoute<RootRoute.OffersRoutes.OffersScreen>()
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = route.selectedTabId.ifBlank { null },
                subtab = route.subtab.ifBlank { null }
            )
        }

        /**
         * Fixed-tab destination that opens the rate cutter tab and leaves subtab at its default;
         * the lambdas below follow the same pattern with one tab id each.
         */
        val rateCutterContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "ratecutter"
            )
        }

        val voiceContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "voice"
            )
        }

        val bundleContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "bundle"
            )
        }
 val internetContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "internet"
            )
        }

        val superDealContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "superdeal"
            )
        }

        /**
         * Same tab as myOfferContent, but it also fixes the subtab, so both strings must match ids
         * that OffersScreen knows.
         */
        val myOfferSpecialContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "myoffer",
                subtab = "specialoffer"
            )
        }


        val myOfferContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "myoffer"
            )
        }

        val redeemPointsContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "redeempoints"
            )
        }

        val watchPackContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "watchpack"
            )
        }

        /**
         * Unlike the literal ids elsewhere, this tab id is read from a string resource during
         * composition, so its value can differ with the device language.
         */
        val stringResourceTabContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = stringResource(R.string.offer_my_offer_tab)
            )
        }
        /**
         * Sibling of myOfferSpecialContent that opens My Offer on the new SIM subtab instead.
         */
        val myOfferNewSimContent: @Composable AnimatedContentScope.(
            NavBackStackEntry
        ) -> Unit = {
            OffersScreen(
                modifier = Modifier.fillMaxSize(),
                selectedTabId = "myoffer",
                subtab = "newsimoffer"
            )
        }

    }

    // Not OffersComposableKt: that JVM name is the compiler's own singletons class of OffersComposable.kt.
    object OffersComposableTabs {
        val tabItemContent: @Composable() ((tabItem: TabItem<*>, isSelected: Boolean) -> Unit) =
            { tabItem, isSelected ->
            }

    }

}
