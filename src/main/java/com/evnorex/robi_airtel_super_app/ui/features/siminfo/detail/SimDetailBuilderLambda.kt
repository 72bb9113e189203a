package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Kind 0 fills a lazy list with the captured advantages; any other kind opens the
 * pack details of the received pack through the captured nav controller.
 */
class SimDetailBuilderLambda(val captured: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (kind) {
            // The casts throw if the receiver or captured value does not match the kind.
            0 -> with(receiver as LazyListScope) {
                // The list element type is not checked at runtime, so a wrong list fails only when
                // an item is drawn.
                items(items = captured as List<SimAdvantage>) { SimAdvantageListContent(it) }
            }

            else -> with(receiver as PackData) {
                // A pack without an offer is ignored and nothing is opened.
                offer?.let {
                    (captured as NavHostController).navigate(PackDetailsRoute.PackDetailsLandingPrivateRoute(offer = it))
                }
            }
        }
    }
}
