/*
 * Maps a BalanceResponse onto home page models: a prepaid or postpaid MainBalance, or
 * HomeBalanceData for the data or voice section. Missing sections and fields fall back to 0f,
 * empty text or false, so the models never hold null except the postpaid bill totals.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse

/**
 * isPrepaid alone chooses the type; isUnlimited is true only when isUnlimitedCreditLimit equals
 * true, so null gives false.
 */
fun BalanceResponse.toMainBalance(isPrepaid: Boolean): MainBalance {
    return if (isPrepaid) {
        PrepaidMainBalanceData(
            balance = main?.balance ?: 0f,
            unit = main?.unit ?: "",
            balanceText = main?.balanceStr ?: "",
            expDate = "${main?.datePrefixText ?: ""} ${main?.translatedDate ?: ""}",
            isLowBalance = main?.isLowBalance == true,
            isUnlimited = isUnlimitedCreditLimit == true
        )
    } else {
        // availableBalance and its text come from the response's top level, not from main.
        PostPaidMainBalanceData(
            balance = main?.balance ?: 0f,
            balanceText = main?.balanceStr ?: "",
            unit = main?.unit ?: "",
            dueDate = "${main?.datePrefixText ?: ""} ${main?.translatedDate ?: ""}",
            availableBalance = availableBalance ?: 0f,
            availableBalanceTxt = availableBalanceText ?: "",
            isLowBalance = main?.isLowBalance == true,
            totalBill = totalBill,
            lastMonthBill = lastMonthBill,
            isUnlimited = isUnlimitedCreditLimit == true
        )
    }
}


fun BalanceResponse.toDataBalance(): HomeBalanceData {
    return HomeBalanceData(
        balance = data?.balance ?: 0f,
        balanceText = data?.balanceStr ?: "",
        unit = data?.unit ?: "",
        validityText = data?.validityText ?: ""
    )
}


fun BalanceResponse.toVoiceBalance(): HomeBalanceData {
    return HomeBalanceData(
        balance = voice?.balance ?: 0f,
        balanceText = voice?.balanceStr ?: "",
        unit = voice?.unit ?: "",
        validityText = voice?.validityText ?: ""
    )
}
