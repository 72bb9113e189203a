package net.solroza.airtelsc.model.recharge_offer

import net.solroza.airtelsc.R

fun RechargeOffersResponse.SingleRechargeOffer.getStickerId(): Int? {
    // The first true flag wins, so this order sets the priority. Null flags count as false, and no
    // true flag gives null.
    return when {
        this.isOnlyForYou == true -> R.drawable.sitcker_just_for_you
        this.isMyOffer == true -> R.drawable.sticker_my_offer
        this.isSuperPack == true -> R.drawable.sticker_super_pack
        this.isHotDeal == true -> R.drawable.sticker_hot_deal
        this.isHasCashBack == true -> R.drawable.sticker_cashback
        this.isNew == true -> R.drawable.sticker_new_arrival
        this.celebration == true -> R.drawable.sticker_celebration_bonus
        this.newYear == true -> R.drawable.sticker_new_year_bonus
        this.noboBorsho == true -> R.drawable.sitcker_noboborsho_bonus
        this.limited == true -> R.drawable.sticker_flash_offer
        else -> null
    }
}

/**
 * Offers without a name all share one key.
 */
fun RechargeOffersResponse.SingleRechargeOffer.easyPlanCombinationKey(): String =
    this.name ?: ""

fun RechargeOffersResponse.SingleRechargeOffer.isEasyPlan(): Boolean =
    this.packType == "easy_plan"

/**
 * A null part renders as "null" here.
 */
fun RechargeOffersResponse.SingleRechargeOffer.uniqueIdentifier(): String =
    "${this.packId}_${this.lastUpdate}"
