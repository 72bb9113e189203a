/*
 * Holds the display-ready fields of one autopay item card. It is both Parcelable and
 * kotlinx-serializable, so it can be bundled or encoded for passing between screens.
 * fromAutoPayItem maps an API item into it and replaces missing strings with "".
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components

import android.os.Parcelable

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AutoPayItemCardUIModel(
    val rechargeMsisdn: String,
    val rechargeAmount: String,
    val settlementDisplayString: String,
    val settlementDropdownDisplayString: String,
    val paymentMethodIcon: Images?,
    val paymentMethodAccountNumber: String?
) : Parcelable {
    companion object {
        /**
         * A null amount renders as "৳ 0", whereas the success view model yields "" for one.
         * Settlement text is read from the displayString fields here, not from title and value.
         */
        fun fromAutoPayItem(autoPayItem: AutoPayItem): AutoPayItemCardUIModel =
            AutoPayItemCardUIModel(
                rechargeMsisdn = autoPayItem.rechargeMsisdn ?: "",
                rechargeAmount = "৳ ${autoPayItem.rechargeAmount ?: 0}",
                settlementDisplayString = autoPayItem.settlement?.displayString ?: "",
                settlementDropdownDisplayString = autoPayItem.settlement?.dropdownItem?.displayString ?: "",
                paymentMethodIcon = autoPayItem.paymentMethod?.icon,
                paymentMethodAccountNumber = autoPayItem.paymentMethod?.accountNumber
            )
    }
}
