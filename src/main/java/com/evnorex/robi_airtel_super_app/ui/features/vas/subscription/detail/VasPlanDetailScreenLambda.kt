/*
 * Draws the bottom action bar of the VAS plan detail screen as a single full-width button. The
 * button text depends on whether the selected pack is a trial. The click handler depends on the
 * selected buying option and the balance flag. Because it reads State values, the bar recomposes
 * whenever the pack, option or flag changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

@Composable
internal fun VasPlanDetailScreenLambda(
	packState: State<VasPack?>,
	buyingOptionState: State<VasPackBuyingOption?>,
	viewModel: VasSubscriptionDetailsViewModel,
	isBalanceEnabled: State<Boolean>,
	dialogState: MutableState<Boolean>
) {
	BottomSheetLikeContainer(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
		Row(
			Modifier.padding(horizontal = 28.dp, vertical = 16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// A null pack or a null isTrial falls back to proceed_now, and only an explicit true
			// gives start_now.
			val buttonText = stringResource(if (packState.value?.isTrial == true) R.string.start_now else R.string.proceed_now)
			PrimaryCta(
				modifier = Modifier.fillMaxWidth(),
				text = buttonText,
				onClick = when (val option = buyingOptionState.value) {
					is VasPackBuyingOption.Balance -> {
						// A Balance purchase calls proceed directly, but only while
						// isBalanceEnabled is true; otherwise onClick is null.
						if (isBalanceEnabled.value) viewModel::proceed else null
					}
					is VasPackBuyingOption.Recharge -> {
						// If recharge buying is not allowed, the click only sets dialogState to
						// true, whatever isBalanceEnabled holds.
						if (option.canBuy) {
							// An allowed Recharge purchase goes through onProceedClicked, which is
							// still gated by isBalanceEnabled.
							if (isBalanceEnabled.value) viewModel::onProceedClicked else null
						} else {
							{ dialogState.value = true }
						}
					}
					// With no buying option selected yet, no click handler is given.
					null -> null
				}
			)
		}
	}
}
