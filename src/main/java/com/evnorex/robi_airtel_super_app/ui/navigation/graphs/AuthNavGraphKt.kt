/*
 * Registers Navigation Compose destinations through composable<T> so that each one first runs
 * DeepLinkHandler with the current Context, the optional deep-link URL and the route, and then
 * draws its content. feature hands the back-stack entry to its content. bottomSheetFeature instead
 * puts the content inside RobiRootBottomSheetLayout, along with the sheet state, the handler from
 * LocalNavigationHandler and the hideSheet callback.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType

@NavGraphDsl
inline fun <reified T : Any> NavGraphBuilder.feature(
    startDestination: Boolean = false,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    route: String? = null,
    deepLinkAppUrl: String? = null,
    noinline content: @Composable ((NavBackStackEntry) -> Unit)
) = composable<T>(
    typeMap,
) {
    val context = LocalContext.current
    // Runs before content on every composition of this destination, and receives null for the URL
    // or route when the caller leaves them out.
    DeepLinkHandler(context, deepLinkAppUrl, route,)
    content.invoke(it)
}

/**
 * Callers must be on API 33 or above, or must check the version first, because the annotation
 * requires it.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@NavGraphDsl
inline fun <reified T : Any> NavGraphBuilder.bottomSheetFeature(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    sheetState: ModalBottomSheetState,
    route: String? = null,
    deepLinkAppUrl: String? = null,
    noinline hideSheet: (hide:Boolean) -> Unit,
    noinline content: @Composable () -> Unit
) = composable<T>(
    typeMap,
) {
    val context = LocalContext.current
    val navigationHandler = LocalNavigationHandler.current
    DeepLinkHandler(context, deepLinkAppUrl, route)
    RobiRootBottomSheetLayout(
        sheetState,
        navigationHandler = navigationHandler,
        hideSheet = hideSheet,
        content = content,
    )
}
