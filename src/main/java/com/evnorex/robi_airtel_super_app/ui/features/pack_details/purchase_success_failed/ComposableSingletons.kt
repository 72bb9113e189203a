package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.google.gson.Gson

/** Destinations of the pack purchase result, typed and string-routed. */
object PurchaseSuccessFailedScreenSingletons {
    /** The typed route carries the result (or the error) itself. */
    val routeContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val route = PackDetailsRoute.PurchaseSuccessFailedRoute.from(entry)
        PurchaseSuccessFailedScreen(
            isSuccess = route.isSuccess,
            title = route.title,
            message = route.message,
            response = route.packagePurchaseSuccessResponse,
            topTag = route.topTag
        )
    }

    /**
     * The gateway's return route: the result is fetched by invoice id; offerData is the pack as
     * JSON, and a malformed one leaves the pack out.
     */
    val offerRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val arguments = entry.arguments
        val offer = arguments?.getString("offerData")?.let {
            try {
                Gson().fromJson<Offer>(it, OfferTypeToken().type)
            } catch (e: Exception) {
                e.logException()
                null
            }
        }
        PurchaseSuccessFailedScreen(
            isSuccess = arguments?.getString("isSuccess")?.toBoolean(),
            invoiceId = arguments?.getString("invoiceId"),
            offer = offer,
            topTag = arguments?.getString("topTag")
        )
    }
}
