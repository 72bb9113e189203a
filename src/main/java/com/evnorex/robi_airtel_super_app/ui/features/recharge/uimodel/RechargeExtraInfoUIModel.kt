/*
 * Models the extra information shown with a recharge as a closed set of states, from loading
 * through text lines to upsale and loan-repayment cases, so callers can match every case
 * exhaustively.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.UpsaleOfferInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class RechargeExtraInfoUIModel : Parcelable {

    @Parcelize
    data class SuccessOnly(
        val texts: List<String>
    ) : RechargeExtraInfoUIModel()

    @Parcelize
    data object IsLoading : RechargeExtraInfoUIModel()

    @Parcelize
    data class UpsaleAvailable(
        val upsaleOfferInfo: UpsaleOfferInfo,
        val remainingAmount: Int
    ) : RechargeExtraInfoUIModel()

    @Parcelize
    data class RepayFullLoan(
        val amount: Float
    ) : RechargeExtraInfoUIModel()

    /**
     * The flag is nullable, so null is a third state beside true and false. The remaining loan
     * amount is a Float, while the added amount is an Int.
     */
    @Parcelize
    data class RepayRemainPartialLoan(
        val remainingAmount: Float,
        val addAmount: Int,
        val hasAvailedUpsaleOffer: Boolean?
    ) : RechargeExtraInfoUIModel()

}
