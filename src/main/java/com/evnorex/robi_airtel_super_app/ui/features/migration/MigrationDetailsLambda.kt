/*
 * Packs two callbacks into one function object chosen by an integer kind, with a single captured
 * value cast to whatever that branch needs. The casts are unchecked at runtime, so pairing a kind
 * with a captured value or input of the wrong type throws ClassCastException only when the
 * function is invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferDetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute

// kind 0 fills the details list for the captured details model,
// any other kind opens the details route of the given offer on the captured nav controller.
class MigrationDetailsLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = input as LazyListScope
                val details = captured as MigrationOfferDetailsUiModel
                // Three separate items are added in a fixed order, so the three content sections
                // appear top to bottom and each is composed lazily on its own.
                scope.item {
                    MigrationDetailsScreenContentOne(details)
                }

                scope.item {
                    MigrationDetailsScreenContentTwo(details)
                }

                scope.item {
                    MigrationDetailsScreenContentThree(details)
                }
                // Unit is returned so that both branches satisfy the Any? result of Function1.
                Unit
            }
            else -> {
                val offer = input as MigrationOfferUiModel
                // Only the offer's id goes into the route, so the details screen receives nothing
                // else from the offer.
                val route = MigrationRoute.MigrationDetailsRoute(offer.id)
                (captured as NavHostController).navigate(route)
                Unit
            }
        }
    }
}
