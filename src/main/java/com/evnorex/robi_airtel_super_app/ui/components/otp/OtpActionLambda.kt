/*
 * Implements one two-argument callback whose behaviour is fixed by an integer action code chosen
 * at construction, with the state, handler and extra fields cast to whatever types the chosen
 * branch expects. Code 0 stores typed OTP text, clears a second state and forwards the input. Code
 * 1 passes HTTP 429 errors to the handler and otherwise writes an error message into state. Code 2
 * hands selected items and add-ons to a purchase callback, then clears state. Code 3 parses an
 * EasyPlan failure body and either shows its message or navigates to a failure screen, and any
 * other code logs an unsuccessful recharge to analytics.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.google.common.base.ThemeTextRoles
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseFailErrorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.readTotalAmount
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.trackRechargePurchase
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import retrofit2.HttpException

/**
 * Shared two-argument callback used by several OTP and purchase flows; [action] selects
 * which handler runs.
 */
class OtpActionLambda(
    val action: Int,
    val state: State<*>,
    val handler: Any?,
    val extra: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the code 3 callback: the nav controller becomes the handler and the offer the extra,
     * and the state must hold a nullable String because that branch writes messages into it.
     */
    constructor(state: MutableState<*>, navController: NavHostController, offer: Offer?) :
        this(3, state, navController, offer)

    /**
     * Builds the code 2 callback: the three-argument purchase function becomes the handler and the
     * offer is passed to it as the first argument.
     */
    constructor(onPurchase: Function3<Any?, Any?, Any?, Any?>, offer: Offer?, state: MutableState<*>) :
        this(2, state, onPurchase, offer)

    /**
     * Generic casts such as MutableState<String?> check only the raw class, so a state holding
     * another value type fails later when it is read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (this.action) {
            0 -> {
                // OTP input changed: store it, clear the previous error and forward it.
                val otp: String = first as String
                // The second argument must be a non-null Boolean, since a null fails this cast.
                val isComplete: Boolean = second as Boolean
                (this.state as MutableState<String?>).value = otp
                (this.extra as MutableState<Any?>).value = null
                (this.handler as Function2<Any?, Any?, Any?>).invoke(otp, isComplete)
            }
            1 -> {
                // A 429 (too many requests) response goes to the handler with the error, and state
                // is left as it was; any other failure only updates state.
                val throwable: Throwable? = first as Throwable?
                val error: CommonError.Error? = second as CommonError.Error?
                if (throwable is HttpException && throwable.code() == 429) {
                    (this.handler as Function2<Any?, Any?, Any?>).invoke(throwable, error)
                } else {
                    var string: String? = error?.message
                    if (string == null) {
                        // The extra is needed as a Context only on this fallback path, when the
                        // error is null or has no message.
                        string = (this.extra as Context).getString(R.string.operation_failed)
                    }
                    (this.state as MutableState<String?>).value = string
                }
            }
            // The offer is passed first and the two lists after it, and state is cleared only
            // after the handler returns, so a throwing handler leaves it set.
            2 -> {
                val selectedItems: List<*> = first as List<*>
                val selectedAddOns: List<*> = second as List<*>
                (this.handler as Function3<Any?, Any?, Any?, Any?>).invoke(this.extra as Offer?, selectedItems, selectedAddOns)
                (this.state as MutableState<Any?>).value = null
            }
            3 -> {
                // Only the second argument is read here; the first is ignored.
                val error: CommonError.Error? = second as CommonError.Error?
                val errorString: String? = error?.rawErrorString

                val easyPlanPurchaseFailErrorResponse: EasyPlanPurchaseFailErrorResponse? = try {
                    val type = object : TypeToken<EasyPlanPurchaseFailErrorResponse>() {}.type
                    // A null raw string makes Gson return null, and malformed JSON throws into the
                    // catch below, which logs it and yields null, so neither case navigates or
                    // changes state.
                    Gson().fromJson<EasyPlanPurchaseFailErrorResponse>(errorString, type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }
                val errorData: ErrorData? =
                    if (easyPlanPurchaseFailErrorResponse != null) {
                        println(easyPlanPurchaseFailErrorResponse.toJsonString())
                        easyPlanPurchaseFailErrorResponse.error
                    } else {
                        null
                    }
                // With no parsed error data the branch does nothing at all.
                if (errorData != null) {
                    val errorType: ErrorType? = errorData.type
                    val mutableState = this.state as MutableState<String?>
                    if (errorType != null) {
                        // An otp-type error is shown inline through state, while every other known
                        // type leaves this screen for the failure route.
                        if (errorType == ErrorType.otp) {
                            mutableState.value = errorData.message
                        } else {
                            // The route takes its title and message from the outer CommonError
                            // rather than from the parsed error data, and its tag from the offer,
                            // which may be null.
                            val route = PackDetailsRoute.PurchaseSuccessFailedRoute(
                                false,
                                error?.title,
                                error?.message,
                                (this.extra as Offer?)?.topTag
                            )
                            (this.handler as NavHostController).navigateToRoute(route)
                        }
                    } else {
                        // A missing error type is handled like an OTP error: the message is shown
                        // inline.
                        mutableState.value = errorData.message
                    }
                }
            }
            else -> {
                // Recharge payment failed: report the unsuccessful purchase to analytics.
                val totalAmount: Int = readTotalAmount(this.state as State<Int>)
                // A saved payment method counts as pinless; its presence sets both the tracking
                // flag and the pin_less_selected value below.
                val savedMethodState = this.extra as State<SavedMethod?>
                val hasSavedMethod: Boolean = savedMethodState.value != null
                val analyticsManager = this.handler as AnalyticsManager
                // The recharge is reported twice, once here and once as the generic purchase event
                // below.
                trackRechargePurchase(analyticsManager, false, totalAmount, hasSavedMethod)
                // The total amount comes from the same state that readTotalAmount read, read again
                // directly as a Number.
                val of: Bundle = bundleOf(
                    "purchase_status" to "unsuccessful",
                    "total_amount" to (this.state.value as Number).toInt(),
                    "payment_method" to "recharge",
                    "pin_less_selected" to if (savedMethodState.value != null) "pinless" else "none",
                    ThemeTextRoles.timestampPair("start_date")
                )
                // One purchase event with the same bundle goes to all four listed analytics
                // targets.
                analyticsManager.logEvent(
                    "purchase",
                    listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                    of
                )
            }
        }
    }
}
