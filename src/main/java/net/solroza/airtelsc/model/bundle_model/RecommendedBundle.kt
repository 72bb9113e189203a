package net.solroza.airtelsc.model.bundle_model

import net.solroza.airtelsc.R

/**
 * The first flag that is true picks the sticker, so the branch order sets priority when several
 * are set. Null and false flags are skipped, and null comes back if none is true.
 */
fun RecommendedBundle.getStickerId(): Int? {
    return when {
        this.isOnlyForYou == true -> {
            R.drawable.sitcker_just_for_you
        }
        this.isMyOffer == true -> {
            R.drawable.sticker_my_offer
        }
        this.isSuperPack == true -> {
            R.drawable.sticker_super_pack
        }
        this.isHotDeal == true -> {
            R.drawable.sticker_hot_deal
        }
        this.isHasCashBack == true -> {
            R.drawable.sticker_cashback
        }
        this.isNew == true -> {
            R.drawable.sticker_new_arrival
        }
        this.celebration == true -> {
            R.drawable.sticker_celebration_bonus
        }
        this.newYear == true -> {
            R.drawable.sticker_new_year_bonus
        }
        this.noboBorsho == true -> {
            R.drawable.sitcker_noboborsho_bonus
        }
        this.limited == true -> {
            R.drawable.sticker_flash_offer
        }
        else -> {
            null
        }
    }
}
