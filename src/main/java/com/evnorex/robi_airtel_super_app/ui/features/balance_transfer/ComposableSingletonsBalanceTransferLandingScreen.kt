/*
 * Composable lambdas kept in top-level @JvmField fields, so each is built once and shared as a
 * plain static field instead of being created again on every composition. The list content class
 * uses spacerLambda, titleTextLambda and linkTextLambda as fixed items. topAppBarLambda nests
 * balanceChipLambda as the app bar's actions. The last two take an AnimatedContentScope and a
 * NavBackStackEntry. They open the landing screen either with no data or with a model decoded from
 * that entry.
 */
@file:Suppress("FunctionName")

package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.TransferFromComponent
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.TransferNowBottomSection
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute
import com.google.common.base.ThemeTextRoles

import unnamed.tncAnnotatedText

@JvmField val `balanceChipLambda`: @Composable () -> Unit = {
    BalanceSection()
}

/**
 * The title comes from a string resource. Passing balanceChipLambda as actions puts the balance
 * section in the bar's actions slot.
 */
@JvmField val `topAppBarLambda`: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.balance_transfer),
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = balanceChipLambda
    )
}

/**
 * Despite its name, this item shows the full-width TransferFromComponent, not a spacer, and it is
 * the first item in the transfer list.
 */
@JvmField val `spacerLambda`: @Composable LazyItemScope.() -> Unit = {
    TransferFromComponent(
        modifier = Modifier.fillMaxWidth()
    )
}

@JvmField val `titleTextLambda`: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.receivers_info),
        modifier = Modifier.padding(top=16.dp),
        style = ThemeTextRoles.itemTitleStyle(MaterialTheme, currentComposer),
        color = hintColor()
    )
}

/**
 * The navigation callback is remembered with the controller as its key, so it is rebuilt only when
 * rootNavHostController returns a different controller.
 */
@JvmField val `linkTextLambda`: @Composable LazyItemScope.() -> Unit = {
    val currentNavHostController = rootNavHostController()
    Text(
        text = tncAnnotatedText(
            stringResource(R.string.by_clicking_the_button),
            stringResource(R.string.tnc),
            // The terms link opens the balance transfer terms and conditions.
            remember(currentNavHostController) {
                { currentNavHostController.navigate(BalanceTransferRoute.BalanceTransferTnCRoute) }
            }
        ),
        modifier = Modifier.fillMaxWidth()
            .padding(top=36.dp),
        textAlign = TextAlign.Center
    )
}

@JvmField val `transferNowSectionLambda`: @Composable AnimatedVisibilityScope.() -> Unit = {
    TransferNowBottomSection(Modifier, null)
}

/**
 * The back stack entry is ignored, and no data is passed to the screen.
 */
@JvmField val `landingScreenLambda`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BalanceTransferLandingScreen(
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The route is decoded from the back stack entry, and its balanceTransferLandingModel is handed to
 * the same landing screen as data.
 */
@JvmField val `landingWithDataLambda`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val model = BalanceTransferRoute.LandingWithDataRoute.from(navBackStackEntry).balanceTransferLandingModel
    BalanceTransferLandingScreen(
        modifier = Modifier.fillMaxSize(),
        data = model
    )
}
