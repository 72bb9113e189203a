/*
 * Holds the screen content for each web view deep link route: every lambda ignores its back stack
 * entry and opens InAppWebViewScreen on a fixed address, taken either from a literal URL or from a
 * string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink_web_view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewScreen

/**
 * Content lambdas for the web view deep link routes.
 */
val engageWinnerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(link = "https://www.engagewinner.com/home")
}

/**
 * Picks the Bengali URL resource only when the current locale code is exactly "bn"; any other
 * code, such as "en", falls back to the English resource. LocaleProvider.instance must be set
 * before this composes, or the !! throws.
 */
val titleLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(
      link = if (LocaleProvider.instance!!.getLocale() == "bn") {
        stringResource(R.string.order_new_sim_urlMonospaceBn)
      } else {
        stringResource(R.string.order_new_sim_urlMonospaceEn)
      }
    )
}

val switchToRobiLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(link = "https://onlinesim.operator.example/operator/switch")
}

val orderSimLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(link = "https://operator.example/bn/personal/order-a-new-sim?requestType=SMR")
}

/**
 * The URL is resolved with stringResource during composition, so it comes from the app's current
 * resources rather than a literal.
 */
val resourceTitleLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(link = stringResource(R.string.door_step_url))
}

val robiShopLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InAppWebViewScreen(link = "https://www.shop.operator.example/")
}
