package net.solroza.airtelsc.model.data_pack

import net.solroza.airtelsc.R

// For relevant sticker
fun RecommendedDataPack.getStickerId(): Int? {
    // Same priority order as DataPackage.getStickerId. Keep the two lists in step so equal flags
    // show the same sticker. A null flag counts as false, and the result is null when none is
    // true.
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
