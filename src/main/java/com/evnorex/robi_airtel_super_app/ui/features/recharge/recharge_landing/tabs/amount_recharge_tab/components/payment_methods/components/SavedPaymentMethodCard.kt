/*
 * Links one saved payment method to the recharge screen's view model. It reads the currently
 * selected saved method as lifecycle-aware state and passes it to SavedPaymentMethodCardContent.
 * It also passes this card's method, which may be null, and the view model's selection handler as
 * the callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import unnamed.GradientBox

@Composable
fun SavedPaymentMethodCard(
	modifier: Modifier,
	method: SavedMethod?,
) {
	// hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so every card
	// under the same owner reads and updates one shared selection.
	val amountRechargeViewModel: AmountRechargeViewModel = hiltViewModel()
	// Collection runs only while the lifecycle is at least STARTED. Each new emission recomposes
	// this card with the latest selection.
	val selectedMethod by amountRechargeViewModel.selectedSavedMethod.collectAsStateWithLifecycle()

	// The method reference forwards the content's selection events straight to the view model
	// without wrapping them in a new lambda.
	SavedPaymentMethodCardContent(
		modifier = modifier,
		method = method,
		selectedMethod = selectedMethod,
		onMethodSelected = amountRechargeViewModel::onSavedMethodSelected
	)

}

