/*
 * One function object whose variant, fixed at construction, picks which of many small navigation
 * and UI lambdas runs on its single argument. Most variants set up a NavArgumentBuilder's type;
 * others set pop-up-to options, turn an OTP response into a resend countdown, or read a field from
 * a response or bill item. Callers must pass the type the chosen variant casts to, or the cast
 * throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import android.webkit.WebView
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.otp.secondsUntil
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailItem
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

class NavArgumentBinder(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The when is the whole dispatch: variant never changes, so each call on one instance
        // takes the same branch, and any unlisted value, negatives and anything above 28 included,
        // takes the else branch.
        return when (variant) {
            0 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            1 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            2 -> {
                // Variants 2 to 6, 10, 14 and 15 only cast the argument and return Unit, so a
                // wrong argument type surfaces as ClassCastException.
                p1 as String
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            4 -> {
                p1 as String
                Unit
            }
            5 -> {
                p1 as String
                Unit
            }
            6 -> {
                p1 as AccountInfoUiModel
                Unit
            }
            7 -> {
                // A null response or a null resendAfter yields null; otherwise resendAfter is
                // converted with toLong, passed to secondsUntil and the result narrowed to Int.
                // Variants 11 and 23 do the same.
                val b = p1 as SendOtpResponse?
                b?.run {
                    resendAfter?.let { secondsUntil(it.toLong()).toInt() }
                }
            }
            8 -> {
                val b = p1 as NavOptionsBuilder
                // Pops the back stack up to PhoneNumberPromptRoute and, with inclusive set,
                // removes that destination too; the branch returns popUpTo's Unit.
                b.popUpTo(SettingsRoute.PhoneNumberPromptRoute) { inclusive = true }
            }
            9 -> {
                val b = p1 as PopUpToBuilder
                b.inclusive = true
                Unit
            }
            10 -> {
                p1 as AccountInfoUiModel
                Unit
            }
            11 -> {
                val b = p1 as SendOtpResponse?
                b?.run {
                    resendAfter?.let { secondsUntil(it.toLong()).toInt() }
                }
            }
            12 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            13 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            14 -> {
                p1 as WebView
                Unit
            }
            15 -> {
                val it = p1 as Boolean
                Unit
            }
            16 -> {
                val b = p1 as BillDetailItem
                // Returns the bill item's msisdn rather than Unit, so callers read this variant's
                // result.
                b.msisdn
            }
            17 -> {
                val b = p1 as Boolean
                throw NullPointerException()
            }
            18 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            19 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            20 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            21 -> {
                val b = p1 as ProfileResponse?
                b?.run {
                    // A null profile gives null, otherwise its userId.
                    userId
                }
            }
            22 -> {
                val b = p1 as String
                // The string's content is ignored; a String argument always yields Pair(true,
                // null).
                Pair(true, null)
            }
            23 -> {
                val b = p1 as SendOtpResponse?
                b?.run {
                    resendAfter?.let { secondsUntil(it.toLong()).toInt() }
                }
            }
            24 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            25 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.IntType
                // An Int argument with a default of 0, so a navigation call that omits it still
                // gets a value.
                b.defaultValue = 0
                Unit
            }
            26 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                // When the argument is omitted it falls back to the string "bdt".
                b.defaultValue = "bdt"
                Unit
            }
            27 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                Unit
            }
            28 -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                // A string argument that may be null; the else branch applies this same setup to
                // every unlisted variant.
                b.nullable = true
                Unit
            }
            else -> {
                val b = p1 as NavArgumentBuilder
                b.type = NavType.StringType
                b.nullable = true
                Unit
            }
        }
    }
}
