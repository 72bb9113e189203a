/*
 * Declares the app's composition locals for shared UI dependencies and for navigation controllers.
 * Each one defaults to null wherever no provider sets it.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies

// ---------------- Composition Locals ----------------

val LocalGlobalUiDependencies = staticCompositionLocalOf<GlobalUiDependencies?> {
    null
}

/**
 * These are static locals. Providing a new value recomposes the whole providing subtree, not only
 * the readers. Any reader must handle the null default.
 */
val LocalNavHostController = staticCompositionLocalOf<NavHostController?> {
    null
}

val LocalRootNavHostController = staticCompositionLocalOf<NavHostController?> {
    null
}

val LocalNavController = staticCompositionLocalOf<NavController?> {
    null
}
