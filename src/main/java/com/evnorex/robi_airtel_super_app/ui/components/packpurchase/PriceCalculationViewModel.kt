package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn

class PriceCalculationViewModel : ViewModel() {

    /**
     * The pack's figures from [price] (missing ones count as zero; a missing regular price is the
     * total) plus the sums over the add-ons' prices. The breakdown is shown when add-ons cost
     * something or the pack is cheaper than its regular price.
     */
    fun calculatePrices(price: Price?, addOns: List<AddOn>): PriceCalculationResult {
        val packTotal = price?.totalPrice ?: 0f
        val packRegular = price?.regularPrice ?: packTotal
        val packTax = price?.tax ?: 0f
        val packCashback = price?.cashback ?: 0f
        val addOnsPrice = addOns.sumOf { (it.price?.totalPrice ?: 0f).toDouble() }.toFloat()
        val addOnsTax = addOns.sumOf { (it.price?.tax ?: 0f).toDouble() }.toFloat()
        val addOnsCashback = addOns.sumOf { (it.price?.cashback ?: 0f).toDouble() }.toFloat()
        val totalTax = packTax + addOnsTax
        val totalCashback = packCashback + addOnsCashback
        return PriceCalculationResult(
            packRegularPrice = packRegular,
            packTotalPrice = packTotal,
            packBasePrice = price?.offerPrice ?: packTotal,
            packTax = packTax,
            packCashback = packCashback,
            showCashBack = price?.showCashBack == 1,
            addOnsPrice = addOnsPrice,
            addOnsTax = addOnsTax,
            addOnsCashback = addOnsCashback,
            totalTax = totalTax,
            totalCashback = totalCashback,
            hasTax = totalTax > 0f,
            hasCashback = totalCashback > 0f,
            showBreakdown = addOnsPrice > 0f || packRegular > packTotal,
            breakdownPrice = packTotal + addOnsPrice,
        )
    }
}
