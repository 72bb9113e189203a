/*
 * Renders the main balance area of the account details screen from an optional section model, an
 * optional loan record and a listener whose callbacks become the click handlers of each card.
 * Nothing is drawn while the section model is null. When it is present, a repay-loan alert may
 * come first, followed by a centered column. Which cards the column holds depends on whether the
 * model is the prepaid or postpaid subtype, and fields shared by both subtypes render for either.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isRepayLoan
import com.evnorex.robi_airtel_super_app.ui.components.LoanAlertCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee.EmployeeBalance
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee.EmployeeMainBalance
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.outstanding.OutstandingBill
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter.ActiveRateCutter
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter.BaseRates
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming.PostpaidRoamingProgress
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming.RoamingBalance
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidMainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PrepaidMainBalanceSectionUiData

/**
 * Inputs are fixed per instance and drawn only when invoke is called from a composable, so showing
 * different data means constructing a new instance.
 */
class AccountDetailsScreenKtMainBalanceSection2(
    private val mainBalanceSectionData: MainBalanceSectionUiData?,
    private val loanDetails: LoanDetails?,
    private val uiEventListener: UiEventListener
) {
    @Composable
    operator fun invoke() {
        // A null section model suppresses everything, including the loan alert, even when
        // loanDetails carries one.
        mainBalanceSectionData?.let { mainBalanceSectionData ->
            loanDetails
                ?.takeIf { it.alert != null }
                ?.takeIf { it.alert?.isRepayLoan == true }
                ?.let {
                    // The card appears only when the loan's alert exists and its isRepayLoan flag
                    // is true; a missing loan, a missing alert, or a false or null flag skips both
                    // the card and its spacer.
                    LoanAlertCard(
                        it,
                        onClick = uiEventListener.onLoanButtonClick
                    )
                    // The alert sits outside the column, so this spacer supplies the 16 dp gap
                    // that the column's spacedBy gives its own children.
                    Spacer(Modifier.height(16.dp))
                }
            // spacedBy puts 16 dp only between children that are actually emitted, so absent
            // optional cards leave no empty gaps; every card is centered horizontally.
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(
                    16.dp
                ), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Prepaid specific
                if (mainBalanceSectionData is PrepaidMainBalanceSectionUiData) {
                    // The smart cast to the prepaid subtype exposes the employee fields; each card
                    // draws only when its field is non-null, so either, both or neither may show.
                    mainBalanceSectionData.empBalance?.let {
                        EmployeeBalance(data = it)
                    }

                    mainBalanceSectionData.mainBalance?.let {
                        // The main balance card's call-to-action goes to the employeeMainRecharge
                        // callback.
                        EmployeeMainBalance(data = it, onCtaClick = uiEventListener.employeeMainRecharge)
                    }
                }

                // Postpaid specific
                if (mainBalanceSectionData is PostpaidMainBalanceSectionUiData) {
                    // For postpaid only, the outstanding bill card sends pay and view-bill taps to
                    // two separate listener callbacks.
                    mainBalanceSectionData.outstandingBill?.let {
                        OutstandingBill(
                            data = it,
                            onPayClick = uiEventListener.outstandingPayBill,
                            onViewBillClick = uiEventListener.outstandingViewBill
                        )
                    }
                }

                // Rate cutter and base rate are read from the common model type, so they show for
                // prepaid and postpaid alike.
                mainBalanceSectionData.activeRateCutter?.let {
                    val descriptionRateCutter = stringResource(R.string.view_details)
                    // remember is keyed on the model, the listener and the rate cutter, so the
                    // same lambda is kept across recompositions until one of them changes, instead
                    // of a fresh one being built each time.
                    val viewDetailsClick = remember(mainBalanceSectionData, uiEventListener, it) {
                        {
                            // Postpaid reports its kind to the rate cutter action; prepaid has its own.
                            if (mainBalanceSectionData is PostpaidMainBalanceSectionUiData) uiEventListener.activeRateCutterPostPaid(true)
                            else uiEventListener.activeRateCutterPrepaid()
                        }
                    }
                    ActiveRateCutter(
                        data = it,
                        ctaBtnText = descriptionRateCutter,
                        onClick = viewDetailsClick
                    )
                }

                // Base rates
                mainBalanceSectionData.baseRate?.let { baseRate ->
                    BaseRates(data = baseRate)
                }

                // Roaming progress is postpaid only and draws after base rates, before the roaming
                // balance card.
                if (mainBalanceSectionData is PostpaidMainBalanceSectionUiData) {
                    mainBalanceSectionData.roamingProgress?.let {
                        PostpaidRoamingProgress(
                            data = it,
                        )
                    }

                }

                mainBalanceSectionData.roamingBalance?.let {
                    // isPostpaid is taken from the runtime type, so a
                    // PrepaidMainBalanceSectionUiData passes false here; all four roaming
                    // callbacks are passed regardless of type.
                    RoamingBalance(
                        data = it,
                        isPostpaid = mainBalanceSectionData is PostpaidMainBalanceSectionUiData,
                        onFirstAction = uiEventListener.roamingTransferButton,
                        onPrimaryAction = uiEventListener.roamingPayBillButton,
                        onSecondaryAction = uiEventListener.roamingRechargeButton,
                        onViewBillClick = uiEventListener.roamingViewBill
                    )
                }
            }
        }
    }
}
