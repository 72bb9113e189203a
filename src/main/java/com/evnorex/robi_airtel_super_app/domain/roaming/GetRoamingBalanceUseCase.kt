/*
 * Picks one roaming balance figure from either the general or the USD balance response and formats
 * it for display. The pay type decides which field is read and the USD flags decide which response
 * is used. A missing or unparseable figure makes the whole result null.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.formatDecimal
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.RoamingMainBalance
import javax.inject.Inject

class GetRoamingBalanceUseCase @Inject constructor() {

    fun buildRoamingBalance(
        isUsd: Boolean, isPrepaid: Boolean,
        genBalRes: BalanceResponse?, usdBalRes: BalanceResponse?, isUsdCat: Boolean
    ): RoamingMainBalance? {
        var value: Float? = null
        // Post-paid reads availableBalance and switches to the USD response when either the offer
        // price or its category is USD.
        if (!isPrepaid) { /*Post-paid business logic*/
            value = if (!isUsd && !isUsdCat) {
                genBalRes?.availableBalance.floatOrZero()
            } else {
                usdBalRes?.availableBalance.floatOrZero()
            }
        } else { /*pre-paid business logic*/
            when {
                isUsd -> {
                    if (isPrepaid) {
                        // Pre-paid reads the main raw balance string, and text that does not parse
                        // as a float leaves value null.
                        usdBalRes?.main?.rawBalance?.let { rawBalance ->
                            value = rawBalance.toFloatOrNull()
                        }
                    } else {
                        usdBalRes?.availableBalanceInUsd?.let { availableBalanceInUsd ->
                            value = availableBalanceInUsd
                        }
                    }
                }
                else -> {
                    if (isPrepaid) {
                        genBalRes?.main?.rawBalance?.let { rawBalance ->
                            value = rawBalance.toFloatOrNull()
                        }
                    } else {
                        genBalRes?.availableBalance?.let { availableBalance ->
                            value = availableBalance
                        }
                    }
                }
            }
        }
        val balanceInputVal: Float = value ?: return null
        val balance: String
        val isUnlimited: Boolean
        // Only pre-paid USD balances get the dollar sign, and post-paid USD figures are still
        // shown with the taka sign.
        balance = "${if (isUsd && isPrepaid) "$" else "৳"} ${balanceInputVal.formatDecimal(1)}"
        // The unlimited flag follows isUsd alone, so a post-paid USD-category offer reads its
        // balance from the USD response but takes this flag from the general one.
        isUnlimited = if (isUsd) {
            usdBalRes?.isUnlimitedCreditLimit ?: false
        } else {
            genBalRes?.isUnlimitedCreditLimit ?: false
        }
        return RoamingMainBalance(balanceInputVal, balance, isUnlimited)
    }
}
