package com.evnorex.robi_airtel_super_app.domain.pack_purchase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyCardResponse
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.toFormattedString
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException

/**
 * Use case for calculating invoice data for pack purchases.
 *
 * - Supports payment option-based flow branching
 * - Includes optional add-ons and free subscription items
 * - Calculates loan service charges
 * - Tracks loyalty points conversion
 *
 * @property billingRepository Repository for fetching loan service charges
 * @property loyaltyRepository Repository for loyalty points and redemption conversions
 */
class GetPackInvoiceUseCase(
    private val billingRepository: BillingRepository,
    private val loyaltyRepository: LoyaltyRepository
) {
    /**
     * Calculates invoice data for pack purchases based on payment option.
     *
     * Branches logic based on [option]:
     * - **Balance**: Balance label, pack price and add-ons
     * - **BalanceRecharge**: Pack price, add-ons, balance used and remaining amount
     * - **BalanceLoan**: Pack price, add-ons, balance used and loan amount, with service charges
     * - **Point**: Loyalty points and points deducted
     * - **BalancePoint**: Pack price, add-ons, amount covered by points and balance used
     * - **RechargePoints**: Pack price, add-ons, amount covered by points and remaining amount
     *
     * @param packPrice Pack default price
     * @param useAltLabel Selects the alternative balance label
     * @param balance MainBalance data containing amount, label, and visibility
     * @param option Selected payment option (Balance, Recharge, Loan, etc.)
     * @param currencySymbol Currency symbol for formatting amounts, "৳" when null
     * @param addOns Optional list of pack add-ons
     * @param freeSubs Optional list of free subscription items
     * @return [InvoiceData] containing all breakdown items and final summary
     */
    suspend operator fun invoke(
        packPrice: Float?,
        useAltLabel: Boolean,
        balance: MainBalance,
        option: PaymentOption,
        currencySymbol: String? = null,
        addOns: List<AddOn>? = null,
        freeSubs: List<OfferFreeSubscriptions.FreeSubItem>? = null
    ): InvoiceData {
        // Calculate add-on costs
        val addonsTotalPrice = addOns
            ?.mapNotNull { it.price?.totalPrice }
            ?.sum()
            .floatOrZero()

        // Each add-on contributes its total plus its tax, and a missing price or tax counts as 0.
        // For example, total 10 and tax 1.5 give 11.5. This taxed sum drives the add-on rows and
        // the add-on point lookup, while addonsTotalPrice stays untaxed.
        val addonsTaxedPrice = addOns?.sumOf { next ->
            val itemTotal = next.price?.totalPrice ?: 0f
            val itemTax = next.price?.tax ?: 0f

            (itemTotal + itemTax).toDouble()
        }?.toFloat().floatOrZero()

        // Get loyalty card if option is loyalty-related
        val loyaltyCard = if (option is PaymentOption.Point) {
            getLoyaltyCardResponse(option)
        } else {
            null
        }

        val loyaltyPoints = loyaltyCard?.totalPoints

        // The payable amount uses the untaxed add-on total. For example, pack 100 plus add-ons 20
        // gives 120, whatever the add-on tax is.
        val totalPayableAmount = addonsTotalPrice.floatOrZero() + packPrice.floatOrZero()

        var eligiblePointForPackPrice: Int? = null
        var eligibleCoinsForPackPrice: Int? = null
        var eligibleConvertedAmountForPackPrice: Int? = null
        var redeemableAmountForPackPrice: Int? = null

        // Calculate point eligibility for pack price
        if (option is PaymentOption.BalancePoint || option is PaymentOption.RechargePoints || option is PaymentOption.Point) {
            try {
                // This eligibility lookup covers only the pack price. For Point, add-ons get their
                // own lookup below, and the two results are summed.
                val eligibilityResponse = loyaltyRepository.checkPointConversionEligibility(packPrice.floatOrZero())
                eligiblePointForPackPrice = eligibilityResponse?.coinDeducted
                // This defaults to 0 so the add-on coins can be added to it later even when the
                // response carries no coinDeducted.
                eligibleCoinsForPackPrice = eligiblePointForPackPrice.intOrZero()
                eligibleConvertedAmountForPackPrice = eligibilityResponse?.convertedAmount

                // This is set only when the response is eligible. Otherwise it stays null: the
                // BalancePoint and RechargePoints subtractions treat it as 0, and formatAmount
                // turns it into an empty string in convertedAmountPair.
                redeemableAmountForPackPrice = if (eligibilityResponse?.isEligible == true) {
                    eligibilityResponse.convertedAmount
                } else {
                    null
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }

        var coinsForAddons: Int? = null

        // Calculate point eligibility for add-ons (only for Point option)
        if (option == PaymentOption.Point && addonsTaxedPrice > 0) {
            try {
                val eligibilityResponse = loyaltyRepository.checkPointConversionEligibility(addonsTaxedPrice.floatOrZero())
                coinsForAddons = eligibilityResponse?.coinDeducted
                // After this step the coin and converted-amount totals cover pack plus add-ons.
                // The Point summary subtracts this combined coin count from the card's points.
                eligibleCoinsForPackPrice =
                    eligibleCoinsForPackPrice.intOrZero() + coinsForAddons.intOrZero()
                eligibleConvertedAmountForPackPrice =
                    eligibleConvertedAmountForPackPrice.intOrZero() + eligibilityResponse?.convertedAmount.intOrZero()
                if (eligibilityResponse?.isEligible == true) {
                    eligibilityResponse.convertedAmount
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }

        // Build add-on breakdown if applicable
        var addonsBreakdown: MutableList<Pair<String, String>>? = null
        // The Point option never gets a sub-item list. A non-null list switches the add-on total
        // rows below to the label with an empty value.
        if (option != PaymentOption.Point && (!addOns.isNullOrEmpty() || !freeSubs.isNullOrEmpty())) {
            addonsBreakdown = mutableListOf()
            addOns?.forEach { addon ->
                addonsBreakdown.add(
                    Pair(
                        addon.name.orEmpty(),
                        addon.price?.totalPriceString.orEmpty()
                    )
                )
            }
            freeSubs?.forEach { addon ->
                addonsBreakdown.add(
                    Pair(
                        addon.title.orEmpty(),
                        (addon.price?.toInt() ?: 0).toString()
                    )
                )
            }
        }

        // Determine balance deduction amount based on option
        lateinit var deductAmount: Number

        // BalanceRecharge drops the fraction of the balance, for example 45.7 becomes 45.
        // BalancePoint deducts only what points don't cover. Every other option takes the full
        // balance amount.
        when (option) {
            PaymentOption.BalanceRecharge -> {
                deductAmount = balance.getAmount().toInt()
            }

            PaymentOption.BalancePoint -> {
                deductAmount =
                    BigDecimal(totalPayableAmount.toDouble() - redeemableAmountForPackPrice.intOrZero()).setScale(3, RoundingMode.DOWN).toDouble()
            }

            else -> {
                deductAmount = balance.getAmount()
            }
        }

        logMessage(deductAmount, "CALC_BALANCE")

        // For RechargePoints the remaining amount is the payable minus the points' converted
        // amount. For every other option it is the payable minus deductAmount, for example 120 -
        // 45 = 75 for BalanceRecharge.
        val remainingAmount = when (option) {
            PaymentOption.RechargePoints -> {
                BigDecimal(totalPayableAmount.toDouble() - redeemableAmountForPackPrice.intOrZero())
                    .setScale(3, RoundingMode.DOWN)
                    .toDouble()
                    .toFloat()
            }

            else -> {
                BigDecimal(totalPayableAmount - deductAmount.toDouble())
                    .setScale(3, RoundingMode.DOWN)
                    .toDouble()
                    .toFloat()
            }
        }

        // Calculate loan service charge if applicable
        var loanServiceCharge: Float? = null
        // The service charge is requested for remainingAmount, which is also passed on as loanFor.
        // Cancellation is rethrown so the coroutine still stops. Any other failure leaves the
        // charge null, which shows as an amount of 0f and an empty serviceCharge string.
        if (option is PaymentOption.BalanceLoan) {
            loanServiceCharge = try {
                val response = billingRepository.getLoanEligibility(remainingAmount, false)
                response?.loanCredit?.serviceCharge
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                Logger.t("SAFELY_HANDLED")
                    .d(e)
                null
            }
        }

        // Format and localize display values
        val formattedLoyaltyPoints = loyaltyPoints?.toFormattedString()?.localizeString()

        val formattedPointsEarned = eligiblePointForPackPrice?.toFormattedString()?.localizeString()

        val loyaltyPointLabelPair = UiText.StringResource(R.string.loyalty_points_label, emptyArray()) to formattedLoyaltyPoints.orEmpty()

        val packPriceLabelPair = UiText.StringResource(R.string.pack_price_label, emptyArray()) to formatAmount(packPrice, currencySymbol)

        val pointsEarnedPair = UiText.StringResource(R.string.pack_purchase_coin_earned, emptyArray()) to formattedPointsEarned.orEmpty()

        val eligibleConvertedAmountForLoyaltyCoinRedeem = formatAmount(redeemableAmountForPackPrice, currencySymbol).localizeString()
        val convertedAmountPair = UiText.StringResource(R.string.you_can_get_fund_by, emptyArray()) to eligibleConvertedAmountForLoyaltyCoinRedeem

        val packBalanceLabelPair = UiText.StringResource(
            if (useAltLabel) {
                R.string.pack_balance_label
            } else {
                R.string.bill_label
            },
            emptyArray()
        ) to balance.getLabel()

        val packBalanceAmountPair = UiText.StringResource(R.string.pack_balance_amount_label, emptyArray()) to formatAmount(deductAmount, currencySymbol)
        // When sub-items exist, the add-on row carries no amount because the individual items are
        // listed in subItems instead.
        val packAddonPriceTotalPair = if (addonsBreakdown != null) {
            UiText.StringResource(R.string.addons, emptyArray()) to ""
        } else {
            UiText.StringResource(R.string.addon_price, emptyArray()) to formatAmount(addonsTaxedPrice, currencySymbol)
        }
        val addonPointPair = if (addonsBreakdown != null) {
            UiText.StringResource(R.string.addons, emptyArray()) to ""
        } else {
            UiText.StringResource(R.string.addon_price, emptyArray()) to coinsForAddons?.toFormattedString()?.localizeString().orEmpty()
        }
        val packAmountPair = UiText.StringResource(R.string.pack_amount_label, emptyArray()) to formatAmount(remainingAmount, currencySymbol)
        val packLoanAmountPair = UiText.StringResource(R.string.pack_loan_amount_label, emptyArray()) to formatAmount(remainingAmount, currencySymbol)

        val finalInvoiceItems = mutableListOf<Pair<UiText, String>>()

        // The order in which rows are added here is the order of the breakdown for each option.
        when {
            option == PaymentOption.Balance -> {
                finalInvoiceItems.add(packBalanceLabelPair)
                finalInvoiceItems.add(packPriceLabelPair)
                // The add-on total row appears only when the taxed add-on price is above 0.
                addonsTaxedPrice.takeIf { it > 0 }?.let {
                    finalInvoiceItems.add(packAddonPriceTotalPair)
                }
            }

            option == PaymentOption.BalanceRecharge -> {
                finalInvoiceItems.add(packPriceLabelPair)
                addonsTaxedPrice.takeIf { it > 0 }?.let {
                    finalInvoiceItems.add(packAddonPriceTotalPair)
                }
                finalInvoiceItems.add(packBalanceAmountPair)
                finalInvoiceItems.add(packAmountPair)
            }

            option == PaymentOption.BalanceLoan -> {
                finalInvoiceItems.add(packPriceLabelPair)
                addonsTaxedPrice.takeIf { it > 0 }?.let {
                    finalInvoiceItems.add(packAddonPriceTotalPair)
                }
                finalInvoiceItems.add(packBalanceAmountPair)
                finalInvoiceItems.add(packLoanAmountPair)
            }

            option == PaymentOption.Point -> {
                finalInvoiceItems.add(loyaltyPointLabelPair)
                finalInvoiceItems.add(pointsEarnedPair)
                // The add-on coin row appears only when the add-on lookup deducted a positive
                // number of coins.
                if (coinsForAddons.intOrZero() > 0) {
                    finalInvoiceItems.add(addonPointPair)
                }
            }

            option == PaymentOption.BalancePoint -> {
                finalInvoiceItems.add(packPriceLabelPair)
                addonsTaxedPrice.takeIf { it > 0 }?.let {
                    finalInvoiceItems.add(packAddonPriceTotalPair)
                }
                finalInvoiceItems.add(convertedAmountPair)
                finalInvoiceItems.add(packBalanceAmountPair)
            }

            option == PaymentOption.RechargePoints -> {
                finalInvoiceItems.add(packPriceLabelPair)
                addonsTaxedPrice.takeIf { it > 0 }?.let {
                    finalInvoiceItems.add(packAddonPriceTotalPair)
                }
                finalInvoiceItems.add(convertedAmountPair)
                finalInvoiceItems.add(packAmountPair)
            }
        }

        // Calculate final summary based on payment option
        val finalSummary = when {
            option is PaymentOption.Balance -> {
                // When the balance is visible, its label is the summary. Otherwise the summary is
                // balance minus payable, which can be negative if the balance is short.
                val finalLabel = if (balance.isVisible()) {
                    balance.getLabel()
                } else {
                    formatAmount(balance.getAmount() - totalPayableAmount, currencySymbol)
                }
                UiText.StringResource(R.string.balance_after_purchase, emptyArray()) to finalLabel
            }

            option == PaymentOption.Point -> {
                // The points left are the card points minus the pack and add-on coins. For
                // example, 500 - 120 = 380. With no card the count starts at 0, so the result can
                // go negative.
                val pointsAfterDeduction =
                    loyaltyPoints.intOrZero() - eligibleCoinsForPackPrice.intOrZero()
                val formattedPointsAfterDeduction = pointsAfterDeduction.toFormattedString()
                UiText.StringResource(R.string.points_after_purchase, emptyArray()) to formattedPointsAfterDeduction.localizeString()
            }

            else -> null
        }


        return InvoiceData(
            items = finalInvoiceItems,
            finalPair = finalSummary,
            loanAmount = if (option is PaymentOption.BalanceLoan) {
                InvoiceData.LoanAmount(
                    amount = formatDecimalAmount(remainingAmount, currencySymbol),
                    serviceCharge = loanServiceCharge ?: 0f,
                    serviceChargeWithUnit = formatDecimalAmount(loanServiceCharge, currencySymbol)
                )
            } else null,
            requiredLoanAmount = if (option is PaymentOption.BalanceLoan) remainingAmount else null,
            requiredRechargeAmount = if (option is PaymentOption.BalanceRecharge) remainingAmount else null,
            pointConvertedAmount = eligibleConvertedAmountForPackPrice,
            coinDeducted = eligibleCoinsForPackPrice,
            addonSubItems = addonsBreakdown
        )
    }

    /**
     * Fetches the loyalty card response for point-based payment options.
     *
     * @param option Selected payment option
     * @return [LoyaltyCardResponse] with points data, or null for other options or if the fetch fails
     */
    private suspend fun getLoyaltyCardResponse(option: PaymentOption): LoyaltyCardResponse? {
        return try {
            // For point-based options the card comes from a forced elite-status refresh.
            // Cancellation is rethrown, and any other failure yields null, which leaves the
            // loyalty points empty.
            if (option is PaymentOption.BalancePoint ||
                option is PaymentOption.RechargePoints ||
                option is PaymentOption.Point
            ) {
                loyaltyRepository.getEliteCardDetails(forceRefresh = true)
            } else null
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }
    }

    companion object {
        /**
         * Formats a number as a currency amount prefixed with the currency symbol ("৳" when null).
         *
         * @param number Amount to format
         * @param currencySymbol Currency symbol to prepend
         * @return Formatted amount string, or empty string if number is null
         */
        private fun formatAmount(number: Number?, currencySymbol: String?): String {
            val formatted = number?.formatNumber()
            // A null number yields an empty string, so the row shows its label with a blank value
            // instead of a symbol alone.
            return formatted?.let { "${currencySymbol ?: "\u09f3"} $it" }.orEmpty()
        }

        /**
         * Formats a float as a currency amount prefixed with the currency symbol ("৳" when null),
         * without number formatting.
         *
         * @param number Amount to format
         * @param currencySymbol Currency symbol to prepend
         * @return Formatted amount string, or empty string if number is null
         */
        private fun formatDecimalAmount(number: Float?, currencySymbol: String?) =
            number?.formatNumber(includeDecimal = true)?.let { "${currencySymbol ?: "\u09f3"} $it" }.orEmpty()
    }
}
