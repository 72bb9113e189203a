package net.solroza.airtelsc.model.data_pack

import net.solroza.airtelsc.R

// For relevant sticker
fun DataPackage.getStickerId(): Int? {
    // The first true flag wins, so branch order sets sticker priority. For example, a pack that is
    // both hot deal and new shows the hot deal sticker. A null flag counts as false. Returns null
    // when no flag is true.
    return when {

        this.isOnlyForYou != null && this.isOnlyForYou == true ->
            R.drawable.sitcker_just_for_you
        this.isMyOffer != null && this.isMyOffer == true ->
            R.drawable.sticker_my_offer
        this.isSuperPack != null && this.isSuperPack == true ->
            R.drawable.sticker_super_pack
        this.isHotDeal != null && this.isHotDeal == true ->
            R.drawable.sticker_hot_deal
        this.isHasCashBack != null && this.isHasCashBack == true ->
            R.drawable.sticker_cashback
        this.isNew != null && this.isNew == true ->
            R.drawable.sticker_new_arrival
        this.celebration != null && this.celebration == true ->
            R.drawable.sticker_celebration_bonus
        this.newYear != null && this.newYear == true ->
            R.drawable.sticker_new_year_bonus
        this.noboBorsho != null && this.noboBorsho == true ->
            R.drawable.sitcker_noboborsho_bonus
        this.limited != null && this.limited == true ->
            R.drawable.sticker_flash_offer

        else -> {
            null
        }
    }
}

fun DataPackage.easyPlanCombinationKey(): String {
    // A missing planId gives "", so all packs without a plan share one key.
    return this.planId ?: ""
}

fun DataPackage.isEasyPlan(): Boolean {
    return this.packType == "easy_plan"
}

fun DataPackage.uniqueIdentifier(): String {
    // A null field appears as the text "null". For example, planId "P1" with lastUpdate 5 gives
    // "P1_5".
    return "${this.planId}_${this.lastUpdate}"
}
