package net.solroza.airtelsc.ui.smart_plan_new.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plan the user chose on the EasyPlan screens, carried to the confirm, terms, gift-OTP and
 * success screens: the combination key (the recharge/pack id), the recipient's number (set on
 * the confirm screen when gifting), the EasyScore used, the chosen lines, the terms text, the
 * deal hash and the bundle price.
 */
@Parcelize
data class BuyPlanModel(
    val rechargeId: String,
    var phoneNumber: String?,
    val score: Int,
    val items: List<BuyPlanItem>,
    val termsText: String,
    val dealHash: String,
    val amount: String = ""
) : Parcelable
