/*
 * Groups many small callbacks into one class, choosing the body by the caseId fixed at
 * construction. Each body casts its single argument to the type it expects, so a mismatched
 * argument throws ClassCastException. The bodies do one of four things: do nothing, build list or
 * grid content, compute a value (a countdown, a flag, a span), or configure a navigation builder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.ui.components.otp.secondsUntil
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopShimmer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.UiQuickLink
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

// Shared lambda implementation; caseId selects which lambda body runs.
class AutoRechargeLandingLambda(
    private val caseId: Int
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The cast is only a type check; the body then returns Unit, so this callback has
                // no effect.
                p0 as AutoPayItem
                Unit
            }
            1 -> {
                val scope = p0 as LazyListScope
                // The range 1 until 5 covers 1 to 4, so four shimmer placeholders are added.
                for (i in 1 until 5) {
                    scope.item { RobiShopShimmer() }
                }
                Unit
            }
            2 -> {
                // A null response or a null resendAfter ends the safe-call chain with null.
                // Otherwise resendAfter is widened to Long, passed to secondsUntil, and narrowed
                // back to Int.
                val otp = p0 as SendOtpResponse?
                otp?.resendAfter?.toLong()?.secondsUntil()?.toInt()
            }
            3 -> {
                // Returns false for every sheet value, whatever state is proposed.
                p0 as SheetValue
                false
            }
            4 -> {
                p0 as SheetValue
                false
            }
            5 -> {
                // Returns the same Int it receives.
                val error = p0 as Int
                error
            }
            6 -> {
                val config = p0 as EasyPlanConfig.Configuration
                // Comparing with true makes a null showInDashboard count as false.
                config.showInDashboard == true
            }
            7 -> {
                val config = p0 as EasyPlanConfig.Configuration
                config.showInDetail == true
            }
            8 -> {
                p0 as EasyPlanOfferUiModel
                Unit
            }
            9 -> {
                p0 as EasyPlanOfferUiModel
                Unit
            }
            // Negates the argument, so 40 becomes -40. Int.MIN_VALUE overflows and stays
            // Int.MIN_VALUE.
            10 -> -(p0 as Int)
            11 -> {
                p0 as Boolean
                Unit
            }
            12 -> {
                p0 as Boolean
                Unit
            }
            13 -> {
                val otp = p0 as SendOtpResponse?
                otp?.resendAfter?.toLong()?.secondsUntil()?.toInt()
            }
            14 -> {
                val builder = p0 as NavArgumentBuilder
                // Declares the navigation argument as a Boolean.
                builder.type = NavType.BoolType
                Unit
            }
            15 -> {
                val builder = p0 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            16 -> {
                // Pops the back stack up to BillingAddressRoute, using a new instance with case 17
                // as the popUpTo block. The unchecked cast works because a receiver lambda of type
                // PopUpToBuilder.() -> Unit is a Function1 at runtime.
                val builder = p0 as NavOptionsBuilder
                @Suppress("UNCHECKED_CAST")
                builder.popUpTo(
                    EBillRoute.BillingAddressRoute,
                    AutoRechargeLandingLambda(17) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            17 -> {
                val builder = p0 as PopUpToBuilder
                // Because inclusive is true, BillingAddressRoute itself is removed as well, not
                // only the destinations above it.
                builder.inclusive = true
                Unit
            }
            18 -> {
                val otp = p0 as SendOtpResponse?
                otp?.resendAfter?.toLong()?.secondsUntil()?.toInt()
            }
            19 -> {
                val otp = p0 as SendOtpResponse?
                otp?.resendAfter?.toLong()?.secondsUntil()?.toInt()
            }
            20 -> {
                p0 as EBillLandingItem
                Unit
            }
            21 -> {
                p0 as LazyGridItemSpanScope
                // Makes the item span two grid columns.
                GridItemSpan(2)
            }
            22 -> {
                p0 as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            23 -> {
                p0 as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            24 -> {
                p0 as LazyGridItemSpanScope
                GridItemSpan(2)
            }
            25 -> {
                p0 as EliteData
                Unit
            }
            26 -> {
                p0 as NewsItemUiData
                Unit
            }
            27 -> {
                p0 as UiQuickLink
                Unit
            }
            28 -> {
                p0 as JustForYouItem
                Unit
            }
            else -> {
                p0 as WhatsNewItem
                Unit
            }
        }
    }
}
