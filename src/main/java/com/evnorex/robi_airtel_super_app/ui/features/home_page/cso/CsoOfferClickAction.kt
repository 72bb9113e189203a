/*
 * Builds a no-argument click callback whose behaviour is fixed by an integer kind set at
 * construction, with nine untyped captured values that are cast to different types depending on
 * that kind. Kinds 0 and 1 log a button click. They then either follow the button's link or, when
 * there is no link, run a claim callback for coin offers or campaign cards. Any other kind starts
 * a recharge, using the saved and selected payment methods to choose between launching Google Pay,
 * sending a recharge request, or raising one of two dialog flags. Callers must pass values whose
 * types match the casts for their kind, or invoke throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.requestRecharge
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

// Shared click handler: kinds 0 and 1 handle an offer card button,
// any other kind starts a recharge; the captured values change role with the kind.
class CsoOfferClickAction(
    private val analyticsOrSavedMethod: Any?,
    private val buttonOrGooglePay: Any?,
    private val navControllerOrAmount: Any?,
    private val uriHandlerOrSelectedMethod: Any?,
    private val contextOrRechargeViewModel: Any?,
    private val offerTypeOrOnRecharge: Any?,
    private val cardOrShowPinlessMigration: Any?,
    private val onClaimOrShowSavedMethodPayment: Any?,
    private val kind: Int,
) : () -> Unit {
    /**
     * The suppression covers the casts to State, MutableState and function types, whose type
     * arguments cannot be checked at runtime, so a wrong type argument fails only later, when the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Kind 0 logs the click to two analytics targets. Kind 1 below follows the same steps
            // but logs to four targets.
            0 -> {
                val button = buttonOrGooglePay as Button
                // A null manager skips every analytics call, but the link or claim path still
                // runs.
                val manager = analyticsOrSavedMethod as AnalyticsManager?
                if (manager != null) {
                    val bundle = bundleOf("Item_Clicks" to button.label)
                    manager.trackEvent(
                        "Daily_Login_Offer",
                        listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
                        bundle
                    )
                }
                // A button with a link only navigates, and the claim callback is not run on this
                // branch.
                if (button.link != null) {
                    // With no controller the click does nothing further, and the URI handler and
                    // context are cast only inside this check.
                    val navController = navControllerOrAmount as NavHostController?
                    if (navController != null) {
                        button.link.handleLinkClick(
                            navController,
                            uriHandlerOrSelectedMethod as UriHandler,
                            contextOrRechargeViewModel as Context,
                            false
                        )
                    }
                } else {
                    // A null offer type is not "coin", so it falls through to the campaign check.
                    val isCoin = (offerTypeOrOnRecharge as String?) == "coin"
                    val card = cardOrShowPinlessMigration as ProductCardUiData
                    val onClaim = onClaimOrShowSavedMethodPayment as () -> Unit
                    // Coin offers claim whatever the card type, with an attribution event first.
                    // Other offers claim only when the card type is "campaign", and every other
                    // card does nothing.
                    if (isCoin) {
                        if (manager != null) {
                            manager.trackAdjustEvent(
                                "44ogz3",
                                createItemClickBundle("Home_Page", "Offer_Card", card.id)
                            )
                        }
                        onClaim()
                    } else if (card.type == "campaign") {
                        onClaim()
                    }
                }
            }
            1 -> {
                val button = buttonOrGooglePay as Button
                val manager = analyticsOrSavedMethod as AnalyticsManager?
                if (manager != null) {
                    val bundle = bundleOf("Item_Clicks" to button.label)
                    manager.trackEvent(
                        "Daily_Login_Offer",
                        listOf(
                            AnalyticsType.CleverTap,
                            AnalyticsType.MoEngage,
                            AnalyticsType.Facebook,
                            AnalyticsType.TikTok
                        ),
                        bundle
                    )
                }
                if (button.link != null) {
                    val navController = navControllerOrAmount as NavHostController?
                    if (navController != null) {
                        button.link.handleLinkClick(
                            navController,
                            uriHandlerOrSelectedMethod as UriHandler,
                            contextOrRechargeViewModel as Context,
                            false
                        )
                    }
                } else {
                    val isCoin = (offerTypeOrOnRecharge as String?) == "coin"
                    val card = cardOrShowPinlessMigration as ProductCardUiData
                    val onClaim = onClaimOrShowSavedMethodPayment as () -> Unit
                    if (isCoin) {
                        if (manager != null) {
                            manager.trackAdjustEvent(
                                "44ogz3",
                                createItemClickBundle("Home_Page", "Offer_Card", card.id)
                            )
                        }
                        onClaim()
                    } else if (card.type == "campaign") {
                        onClaim()
                    }
                }
            }
            else -> {
                // A saved method takes priority. Only when nothing is saved does the selected
                // method choose between Google Pay and the generic recharge request.
                val savedMethod = analyticsOrSavedMethod as State<SavedMethod?>
                savedMethod.value?.method
                if (savedMethod.value == null) {
                    val method = (uriHandlerOrSelectedMethod as State<Method?>).value
                    if (method?.name == "gpay") {
                        // The Google Pay view model receives the amount as a decimal string, not
                        // as an Int.
                        val amount = (navControllerOrAmount as Int?).intOrZero().toString()
                        (buttonOrGooglePay as GooglePayViewModel).requestGooglePayLaunch(amount)
                    } else {
                        // Any selected method other than "gpay", including a null one, sends the
                        // recharge view model and the callback held in offerTypeOrOnRecharge to
                        // requestRecharge.
                        requestRecharge(
                            contextOrRechargeViewModel as AmountRechargeViewModel,
                            offerTypeOrOnRecharge as Function1<Any?, Unit>
                        )
                    }
                } else {
                    // With a saved method, only a flag is set: the pinless-migration flag when
                    // migrateToPinless is true, and the saved-method payment flag otherwise,
                    // including when it is null.
                    if (savedMethod.value?.migrateToPinless == true) {
                        (cardOrShowPinlessMigration as MutableState<Boolean>).value = true
                    } else {
                        (onClaimOrShowSavedMethodPayment as MutableState<Boolean>).value = true
                    }
                }
            }
        }
    }
}
