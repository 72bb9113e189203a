package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

/**
 * Plain holder of already-computed figures; nothing here checks that totals match the sum of pack
 * and add-on values.
 */
data class PriceCalculationResult(
    val packRegularPrice: Float,
    val packTotalPrice: Float,
    val packBasePrice: Float,
    val packTax: Float,
    val packCashback: Float,
    val showCashBack: Boolean,
    val addOnsPrice: Float, // Total add-ons price
    val addOnsTax: Float,
    val addOnsCashback: Float, // Total add-ons cashbacks
    val totalTax: Float,
    val totalCashback: Float, // Combined cashbacks
    val hasTax: Boolean,
    val hasCashback: Boolean, // Any cashbacks exist
    val showBreakdown: Boolean, // Should show breakdown vs simple display
    val breakdownPrice: Float // Price to show in breakdown/details section
) {
    /** What the pack costs now; the headline adds [additionalPrice]. */
    val basePrice: Float get() = packTotalPrice
    val additionalPrice: Float get() = addOnsPrice
    /** The pack's regular price, shown as the old price. */
    val originalPrice: Float get() = packRegularPrice
    val hasDiscount: Boolean get() = packRegularPrice > packTotalPrice
    val discountAmount: Float get() = if (hasDiscount) packRegularPrice - packTotalPrice else 0f
}
