/*
 * Supplies navigation content lambdas that each render SSOScreen at full size and differ only in
 * where the SSO params come from. One reads the params from the back-stack entry through
 * RootRoute.SSORoute.from. The other three ignore the entry and build a fixed single-item list
 * with key "id". Because they are kept in an object, each lambda is created once and reused.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParamsItem
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal object ComposableSingletons {
    /**
     * Params come from the route arguments, so this is the only lambda whose content depends on
     * the NavBackStackEntry.
     */
    val routeComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SSOScreen(modifier = Modifier.fillMaxSize(), params = RootRoute.SSORoute.from(it).params)
    }
    /**
     * The entry argument is unused, so every navigation here opens the same fixed "id" target.
     */
    val rabbitholeComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SSOScreen(
            modifier = Modifier.fillMaxSize(), 
            params = SSOParams(mutableListOf(
            SSOParamsItem(key = "id", value = "rabbithole")
        )))

    }
    val bdticketsComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SSOScreen(
            modifier = Modifier.fillMaxSize(), 
            params = SSOParams(mutableListOf(
            SSOParamsItem(key = "id", value = "bdtickets")
        )))

    }
    val tsportsComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SSOScreen(
            modifier = Modifier.fillMaxSize(), 
            params = SSOParams(mutableListOf(
            SSOParamsItem(key = "id", value = "tsports")
        )))
    }
}
