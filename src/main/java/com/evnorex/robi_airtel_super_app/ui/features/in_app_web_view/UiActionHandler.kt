/*
 * Wraps many small callbacks in one Function1, where caseIndex, fixed at construction, picks the
 * branch that runs on every invoke call. Each branch casts the input to the type it expects, so a
 * mismatched input makes the cast throw. Some branches set up navigation argument or pop-up
 * builders, style a WebView, derive an OTP resend countdown or build a fade transition. The rest
 * only cast the input and return Unit. No state is kept besides caseIndex.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.otp.secondsUntil
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.EditAction

// Shared callback implementation; caseIndex selects which behaviour runs.
class UiActionHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val view = input as WebView
            // A transparent background lets whatever is composed behind the WebView show through
            // until the page paints.
            view.setBackgroundColor(Color.TRANSPARENT)
            Unit
        }
        1 -> {
            input as CommonError.Error
            Unit
        }
        // Gives null when the response or its resendAfter is null; otherwise gives the
        // secondsUntil result narrowed to Int.
        2 -> (input as SendOtpResponse?)?.resendAfter?.let { secondsUntil(it.toLong()).toInt() }
        3 -> {
            input as AnimatedContentTransitionScope<*>
            // Fades the old content out and the new content in over 300 ms each, at the same time;
            // the scope is only cast.
            fadeIn(tween(300)) togetherWith fadeOut(tween(300))
        }
        // Same as case 2, but a missing response or resendAfter falls back to 0, so this never
        // returns null.
        4 -> (input as SendOtpResponse?)?.resendAfter?.let { secondsUntil(it.toLong()).toInt() } ?: 0
        5 -> {
            input as String
            // Returns Pair(true, null) for any string; the string itself is never read.
            Pair(true, null)
        }
        // A null offer id maps to 0.
        6 -> (input as Offer).id ?: 0
        7 -> {
            (input as NavArgumentBuilder).type = NavType.BoolType
            Unit
        }
        8 -> {
            (input as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        9 -> {
            (input as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        10 -> {
            (input as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        11 -> {
            input as String
            Unit
        }
        12 -> (input as NotificationUiModel).toString()
        13 -> {
            input as LayoutCoordinates
            Unit
        }
        14 -> {
            input as Boolean
            Unit
        }
        15 -> {
            input as Boolean
            Unit
        }
        16 -> {
            input as List<*>
            Unit
        }
        17 -> {
            input as Boolean
            Unit
        }
        18 -> {
            input as Boolean
            Unit
        }
        19 -> {
            input as String
            Unit
        }
        20 -> {
            input as EditAction
            Unit
        }
        21 -> {
            input as String
            Unit
        }
        22 -> (input as SendOtpResponse?)?.resendAfter?.let { secondsUntil(it.toLong()).toInt() }
        23 -> {
            (input as PopUpToBuilder).inclusive = false
            Unit
        }
        24 -> {
            input as Float
            Unit
        }
        25 -> {
            input as Float
            Unit
        }
        26 -> {
            input as Boolean
            Unit
        }
        27 -> {
            input as Boolean
            Unit
        }
        28 -> {
            // Makes an optional string argument: it may be null, and it defaults to null when
            // omitted.
            val builder = input as NavArgumentBuilder
            builder.type = NavType.StringType
            builder.nullable = true
            builder.defaultValue = null
            Unit
        }
        else -> {
            (input as NavArgumentBuilder).type = NavType.BoolType
            Unit
        }
    }
}
