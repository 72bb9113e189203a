/*
 * Converts a base rate response to BaseRateUiData field by field; orEmpty maps any null field to
 * "", which the non-null BaseRateUiData fields require.
 */
@file:JvmName("BaseRateUiDataKt")

package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryBaseRateResponse

fun BalanceHistoryBaseRateResponse.toBaseRateUiData() = BaseRateUiData(
    title = this.title.orEmpty(),
    sms = this.sms.orEmpty(),
    voice = this.voice.orEmpty(),
    data = this.data.orEmpty()
)
