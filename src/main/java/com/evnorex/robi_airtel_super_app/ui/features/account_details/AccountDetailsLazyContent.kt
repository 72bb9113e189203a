/*
 * Builds the account details lazy list by adding up to four items in a fixed order: loan, internet
 * with pay per use, voice, then SMS. Each item is given the same listener and expanded flag. The
 * expanded flag is passed to the internet item as its full screen mode. The holder keeps its
 * section data and is invoked as a LazyListScope receiver, so the list can take it as its content
 * lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.ui.unit.Density
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData

class AccountDetailsLazyContent(
    private val showLoan: Boolean,
    private val mainBalance: MainBalanceSectionUiData,
    private val loanDetails: LoanDetails,
    private val listener: UiEventListener,
    private val expanded: Boolean,
    private val internetSection: InternetSectionUiData,
    private val payPerUse: PayPerUseUiModel,
    private val voiceSection: VoiceSectionUiData,
    private val smsSection: SmsSectionUiData,
    private val density: Density,
    private val heightState: androidx.compose.runtime.MutableIntState
) : (androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // The loan item is added only when showLoan is false. So with showLoan false the list has
        // four items, and with true it has three, starting at internet.
        if (!showLoan) {
            scope.item {
                LoanContent(
                    mainBalance = mainBalance,
                    loanDetails = loanDetails,
                    uiEventListener = listener,
                    isExpanded = expanded
                )
            }
        }

        // This item comes before voice and SMS on every call, so its position depends only on
        // whether the loan item was added.
        scope.item {
            InternetAndPayPerUseContent(
                internetSection = internetSection,
                payPerUseUiModel = payPerUse,
                uiEventListener = listener,
                isFullScreenModeEnabled = expanded
            )
        }

        scope.item {
            VoiceContent(
                voiceSectionUiData = voiceSection,
                uiEventListener = listener,
                isExpanded = expanded
            )
        }

        // SMS is the only section given density and the shared height state. It can therefore
        // write its own measured height back to whoever holds that state.
        scope.item {
            SmsContent(
                smsSectionUiData = smsSection,
                uiEventListener = listener,
                isExpanded = expanded,
                density = density,
                heightState = heightState
            )
        }
    }
}
