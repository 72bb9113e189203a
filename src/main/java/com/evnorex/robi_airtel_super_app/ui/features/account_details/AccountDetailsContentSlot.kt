/*
 * Bundles the account details screen's state holders and event listener so that one invoke call
 * renders AccountDetailsContent. Each State is stored unread and dereferenced only when invoke
 * runs, so the content gets the values current at composition time. The internet pack toggle
 * loading flag is a plain Int fixed at construction, so a new value needs a new instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData

/**
 * Most inputs are State wrappers rather than values; reading them inside the composable invoke
 * lets Compose track those reads and recompose when any of them changes.
 */
private class AccountDetailsContentSlot(
    private val eventListener: UiEventListener,
    private val modifier: Modifier,
    private val internetPackToggleLoading: Int,
    private val mainBalance: State<MainBalanceSectionUiData>,
    private val isPostPaid: MutableState<Boolean>,
    private val internet: State<InternetSectionUiData>,
    private val payPerUse: State<PayPerUseUiModel>,
    private val voice: State<VoiceSectionUiData>,
    private val sms: State<SmsSectionUiData>,
    private val rate: State<LoanDetails>,
    private val images: State<Images?>,
    private val roamingStatus: State<Boolean>

) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        isLoading: Boolean
    ) {
        // images may be null and is passed on as a nullable value.
        AccountDetailsContent(
            mainBalance = mainBalance.value,
            isPostPaid = isPostPaid.value,
            internet = internet.value,
            payPerUse = payPerUse.value,
            voice = voice.value,
            sms = sms.value,
            rate = rate.value,
            eventListener = eventListener,
            modifier = modifier,
            images = images.value,
            internetPackToggleLoading = internetPackToggleLoading,
            roamingStatus = roamingStatus.value
        )
    }
}
