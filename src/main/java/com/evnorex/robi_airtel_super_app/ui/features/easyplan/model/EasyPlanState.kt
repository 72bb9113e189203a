/*
 * Holds the user's current easy plan choice (combination, price, tax, chosen subscriptions, gift
 * flag) and converts it two ways. The companion builder turns it, plus checkout details such as
 * recharge, fee, autopay option and YouTube pack amount, into a ProvisioningRequest for purchase.
 * toCardUiModel turns it into an EasyPlanCardUiModel for display, and must run inside composition
 * because it reads string resources.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

data class EasyPlanState(
    val easyPlanCombination: EasyPlanCommonModel?,
    val totalPrice: Float,
    val tax: Float?,
    val showPriceBreakdown: Boolean?,
    val subscriptions: List<SubscriptionSelectionModel>,
    val isGift: Boolean
) {
    companion object {
        /**
         * Missing combination values default to 0, totalPrice is sent as both price and
         * totalPrice, and transactionFee is sent as vat.
         */
        fun buildProvisioningRequest(
            easyPlanState: EasyPlanState,
            isRecurringCharge: Boolean,
            rechargeRequest: RechargeInitiateRequest? = null,
            transactionFee: Float? = null,
            autopayData: PurchaseOptions?,
            youtubePackAmount: Float?
        ): ProvisioningRequest {
            val internet = easyPlanState.easyPlanCombination?.internet ?: 0
            val calls = easyPlanState.easyPlanCombination?.voice ?: 0
            val sms = easyPlanState.easyPlanCombination?.sms ?: 0
            val apps = easyPlanState.easyPlanCombination?.unlimited ?: 0
            
            val validity = easyPlanState.easyPlanCombination?.validity ?: 0
            // An empty selection sends null rather than an empty list.
            val subscriptions = if (easyPlanState.subscriptions.isEmpty()) {
                null
            } else {
                easyPlanState.subscriptions.map { sub ->
                    ProvisioningRequest.Subscription(
                        channelName = sub.subscription.channelName,
                        planName = sub.subscription.packages
                            ?.firstOrNull { it == sub.selectedPackage }
                            ?.planName
                    )
                }
            }
            return ProvisioningRequest(
                tab = "easyplan",
                data = internet,
                voice = calls,
                sms = sms,
                unlimited = apps,
                validity = validity,
                price = easyPlanState.totalPrice,
                recharge = rechargeRequest,
                subscriptions = subscriptions,
                autoRenew = isRecurringCharge,
                totalPrice = easyPlanState.totalPrice,
                purchaseOption = autopayData,
                vat = transactionFee,
                youtubePackAmount = youtubePackAmount
            )
        }

    }


    /**
     * Each optional row is shown only for a non-zero value: a null field passes takeIf (null !=
     * 0), but ?.let then yields null, so both null and 0 hide the row.
     */
    @Composable
    fun toCardUiModel(showPriceBreakdownState: Boolean) = EasyPlanCardUiModel(
        amount = "৳ " + formatNumber(totalPrice),
        validity = stringResource(
            R.string.validity_label,
            formatNumber(easyPlanCombination?.validity ?: 0)
        ),
        internet = easyPlanCombination?.internet.takeIf { it != 0 }?.let { it.formatDataSize() },
        minute = easyPlanCombination?.voice.takeIf { it != 0 }?.let {
            stringResource(R.string.mins, formatNumber(it))
        },
        sms = easyPlanCombination?.sms.takeIf { it != 0 }?.let {
            stringResource(R.string.sms_special_event, formatNumber(it))
        },
        unlimited = easyPlanCombination?.unlimited.takeIf { it != 0 }?.let {
            stringResource(R.string.unlimited_internet, it.formatDataSize())
        },
        easyPoint = totalPrice.toInt().takeIf { it != 0 && showPriceBreakdownState }?.let {
            stringResource(R.string.delta, formatNumber(it))
        },
        subscriptions = subscriptions.mapNotNullTo(arrayListOf()) { it.subscription.icon }
    )
}
