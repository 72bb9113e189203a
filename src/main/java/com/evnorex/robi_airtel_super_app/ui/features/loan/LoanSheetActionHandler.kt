/*
 * Turns a tap on a loan item into bottom-sheet content. invoke picks a composable body by kind and
 * wraps it in a BottomSheetModel, together with the tapped item and the label as title. It then
 * publishes the model by writing the shared MutableState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem

/**
 * kind picks the sheet body: 0 (balance) gives the amount and fee text, 1 (internet) the item
 * description, and any other value (minutes) the minute description.
 */
class LoanSheetActionHandler(
    private val label: String,
    private val sheetState: MutableState<BottomSheetModel?>,
    private val kind: Int
) : (LoanDataItem) -> Unit {

    /**
     * The body is only a lambda here, so item is captured now and the chosen composable runs
     * later, when the sheet composes description.
     */
    override fun invoke(item: LoanDataItem) {
        val content: @Composable () -> Unit = when (kind) {
            // LoanItemAmountContent is constructed and then invoked as a function, whereas the
            // other two branches call their composables directly.
            0 -> {
                {
                    LoanItemAmountContent(
                        loanItem = item
                    )()
                }
            }

            1 -> {
                {
                    LoanItemDescription(
                        item = item
                    )
                }
            }

            else -> {
                {
                    MinuteItemDescription(
                        item = item
                    )
                }
            }
        }

        val model = BottomSheetModel(
            loanDataItem = item,
            title = label,
            description = content
            )
        // Overwrites any model already held; setting the state recomposes every composable that
        // reads it.
        sheetState.value = model
    }
}
