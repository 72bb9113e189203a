package net.solroza.airtelsc.model.bundle_model

import net.solroza.airtelsc.R

/**
 * Flags are checked in this order and the first true one wins, so an item with several flags shows
 * only the earliest sticker. Null flags count as false, and null is returned when none is set.
 */
fun BundleItem.getStickerId(): Int? {
    return when {
        isOnlyForYou == true     -> R.drawable.sitcker_just_for_you
        isMyOffer == true        -> R.drawable.sticker_my_offer
        isSuperPack == true      -> R.drawable.sticker_super_pack
        isHotDeal == true        -> R.drawable.sticker_hot_deal
        isHasCashBack == true    -> R.drawable.sticker_cashback
        isNew == true            -> R.drawable.sticker_new_arrival

        celebration == true      -> R.drawable.sticker_celebration_bonus
        newYear == true          -> R.drawable.sticker_new_year_bonus
        noboBorsho == true       -> R.drawable.sitcker_noboborsho_bonus

        limited == true          -> R.drawable.sticker_flash_offer

        else                     -> null
    }
}

fun BundleItem.isEasyPlan(): Boolean {
    return packType == "easy_plan"
}

fun BundleItem.easyPlanCombinationKey(): String {
    // A null bundleId gives an empty key, so all such items share the same key.
    return bundleId ?: ""
}

fun BundleItem.hasPackDetails(): Boolean {
    return this.onNet != null && this.offNet != null && this.pulse != null
}

fun BundleItem.uniqueIdentifier(): String {
    // A null bundleId or lastUpdate is concatenated as the text "null", e.g. "null_null".
    return this.bundleId + "_" + this.lastUpdate
}

fun BundleItem.uniqueRateCutterIdentifier(): String {
    return this.identifier + "_" + this.lastUpdate
}

fun BundleItem.getPackName(): String? {
    // Rate cutters take their name from productName and their price from rechargeAmount.
    return if (isRateCutter) productName else bundleName
}

fun BundleItem.getPackPrice(): String? {
    return if (isRateCutter) rechargeAmount else price
}
