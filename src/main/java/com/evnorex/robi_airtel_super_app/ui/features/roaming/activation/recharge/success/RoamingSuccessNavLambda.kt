/*
 * Implements many small one-argument callbacks in one class: the constructor's kind picks a branch
 * of invoke, which casts its argument to the type that branch expects and then either configures
 * it or returns a value. Most branches set up navigation arguments (type, default, nullability),
 * navigation options with popUpTo, or a graphics layer. Others derive a value or return Unit
 * without touching the argument. Kinds 10, 18 and 25 build new instances with kinds 11, 19 and 27
 * and hand them to popUpTo, so those kinds must stay in step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.otp.secondsUntil
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * Navigation argument, navigation option and small callback lambdas; [kind] selects which one runs.
 */
class RoamingSuccessNavLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Configuring and no-op branches return Unit; only kinds 6, 8 and 14 return a computed value.
     */
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            // A string argument with no default and no nullability; kinds 3, 16, 17 and 23 do
            // exactly the same.
            0 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; return Unit }
            // An integer argument that falls back to 0 when the route leaves it out.
            1 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.IntType; val default = 0; it.defaultValue = default; return Unit }
            // When absent, the argument takes the lowercase string "bdt".
            2 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; val default = "bdt"; it.defaultValue = default; return Unit }
            3 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; return Unit }
            // A nullable string argument; kind 5 is identical.
            4 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; it.nullable = true; return Unit }
            5 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; it.nullable = true; return Unit }
            // The safe calls return null for a null response or a null resendAfter. Otherwise
            // resendAfter goes to secondsUntil as a Long, and toInt keeps only the low 32 bits of
            // the result.
            6 -> { val it = arg1 as SendOtpResponse?; return it?.resendAfter?.toLong()?.secondsUntil()?.toInt() }
            7 -> { val it = arg1 as List<*>; return Unit }
            // The picked country's name, for the selection analytics.
            8 -> { val it = arg1 as CountryUiModel; return it.countryName }
            // Hands the currency to logMessage together with the label "Currency".
            9 -> { val it = arg1 as Currency; logMessage(it, "Currency"); return Unit }
            // Kind 10 nests kind 11 for RoamingLandingRoute and kind 18 nests kind 19 for
            // HomeRoute. The two differ only in assigning true or false to inclusive.
            10 -> { val it = arg1 as NavOptionsBuilder; it.popUpTo(RoamingRoute.RoamingLandingRoute, RoamingSuccessNavLambda(11) as PopUpToBuilder.() -> Unit); return Unit }
            // With inclusive = true, RoamingLandingRoute itself leaves the back stack along with
            // every entry above it.
            11 -> { val it = arg1 as PopUpToBuilder; it.inclusive = true; return Unit }
            // A rotationZ of 180 turns the layer upside down.
            12 -> { val it = arg1 as GraphicsLayerScope; it.rotationZ = 180f; return Unit }
            13 -> { val it = arg1 as CountryUiModel; return Unit }
            // Ignores the string and always returns Pair(true, null).
            14 -> { val it = arg1 as String; return Pair(true, null) }
            15 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.BoolType; return Unit }
            16 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; return Unit }
            17 -> { val it = arg1 as NavArgumentBuilder; it.type = NavType.StringType; return Unit }
            18 -> { val it = arg1 as NavOptionsBuilder; it.popUpTo(RootRoute.HomeRoute, RoamingSuccessNavLambda(19) as PopUpToBuilder.() -> Unit); return Unit }
            // With inclusive = false, HomeRoute stays on the stack and only the entries above it
            // are removed.
            19 -> { val it = arg1 as PopUpToBuilder; it.inclusive = false; return Unit }
            20 -> { val it = arg1 as Boolean; return Unit }
            21 -> { val it = arg1 as Boolean; return Unit }
            22 -> { val it = arg1 as VasTab; return Unit }
            23 -> { val it = arg1 as androidx.navigation.NavArgumentBuilder; it.type = NavType.StringType; return Unit }
            24 -> { val it = arg1 as Boolean; return Unit }
            // Kind 25 nests kind 27, not kind 26, which also sets saveState.
            25 -> { val it = arg1 as NavOptionsBuilder; LocalGlobalUiDependencies; it.launchSingleTop = true; it.popUpTo(0, RoamingSuccessNavLambda(27) as PopUpToBuilder.() -> Unit); return Unit }
            // Kind 26 is the only branch that sets saveState, and no branch in this class nests
            // it.
            26 -> { val it = arg1 as androidx.navigation.PopUpToBuilder; LocalGlobalUiDependencies; it.saveState = true; it.inclusive = true; return Unit }
            // Kinds 25 to 28 and the else branch all read LocalGlobalUiDependencies without using
            // the value.
            27 -> { val it = arg1 as PopUpToBuilder; LocalGlobalUiDependencies; it.inclusive = true; return Unit }
            // Any kind outside 0..28 reaches the else branch, which acts like kind 27.
            28 -> { val it = arg1 as PopUpToBuilder; LocalGlobalUiDependencies; it.inclusive = false; return Unit }
            else -> { val it = arg1 as androidx.navigation.PopUpToBuilder; LocalGlobalUiDependencies; it.inclusive = true; return Unit }
        }
    }
}
