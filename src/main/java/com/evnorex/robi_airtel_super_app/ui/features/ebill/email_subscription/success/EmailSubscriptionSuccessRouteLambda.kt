/*
 * Turns a back-stack entry into the e-bill email subscription success screen, reading the route's
 * info argument through EmailSubscriptionSuccessRoute.from.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

/**
 * Its AnimatedContentScope receiver and NavBackStackEntry parameter match Navigation Compose's
 * content block for a destination.
 */
val EmailSubscriptionSuccessRouteLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    { entry ->
        entry.toRoute<EBillRoute.EmailSubscriptionSuccessRoute>()
        val route = EBillRoute.EmailSubscriptionSuccessRoute.from(backStackEntry = entry)

        EmailSubscriptionSuccessForEBill(
            info = route.info
        )
    }
