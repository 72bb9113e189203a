/*
 * Makes one call on the supplied NavHostController from a suspend function.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavHostController

suspend fun autoPayNavigateEffect(navController: NavHostController) {
    navController.v()
}
