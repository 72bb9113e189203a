package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import kotlinx.coroutines.flow.first

internal suspend fun AmountRechargeViewModel.resolveContactName(msisdn: String): String? {
    val myNumber = context.getString(R.string.my_number)

    // Check if it's the current user's number
    val myNum = profileFlow.first()?.msisdn?.normalizeBdPhone()

    // Both sides go through normalizeBdPhone so that different spellings of the same number still
    // match the profile number.
    if (myNum == msisdn.normalizeBdPhone()) {
        return myNumber
    }

    // Otherwise, try to find a matching contact name
    return contactRepository.getContact(msisdn)?.name
}
