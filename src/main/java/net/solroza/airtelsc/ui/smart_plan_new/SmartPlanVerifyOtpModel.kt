package net.solroza.airtelsc.ui.smart_plan_new

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.solroza.airtelsc.ui.smart_plan_new.purchase.PurchaseUsing

/** What the gift OTP screen is told about the gift: recipient number, pack id, price and how it is paid. */
@Parcelize
data class SmartPlanVerifyOtpModel(
    val mobileNumber: String,
    val packId: String,
    val packPrice: String,
    val gateway: PurchaseUsing
) : Parcelable
