/*
 * Draws the number-mask toggle button, passing it the current mask flag and a toggle handler that
 * dispatches to the usage history view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.DispatchFunction0
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.NumberMaskButton

class UsageHistoryScreenNumberMaskButtonContent(private val viewModel: UsageHistoryViewModel, private val maskState: State<Boolean>) {
    @Composable
    fun NumberMaskButtonContent() {
        // Reading the State value inside the composable makes the button recompose whenever the
        // mask flag changes.
        val isNumberMasked = maskState.value

        NumberMaskButton(
            isNumberMasked = isNumberMasked,
            onToggle = remember(viewModel) { DispatchFunction0(viewModel, 7) }
        )
    }
}
