/*
 * Lays out the scrollable body of the VAS subscription detail screen as a column of sections, each
 * shown only when its data is present. The composable holds no state of its own. The selected
 * pack, buying option, saved and payment methods, checkbox flags and email all come in as
 * parameters, and every change goes back out through the matching callback, so the caller owns and
 * updates that state. The selected buying option chooses the middle section: Balance shows the
 * invoice breakdown, Recharge shows payment method selection, and null shows neither.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AutoRenewPlanCard
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AvailablePlanListUI
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.HowWillYouBuyCard
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.PackBenefitsCard
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasItemContent
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasPackagePriceBreakDownCard
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.PaymentMethodSelectionComponent
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

@Composable
fun VasSubscriptionDetailContent(
	modifier: Modifier,

	vasDetails: VasDetails,

	vasPack: VasPack?,
	onVasPackSelect: (VasPack) -> Unit,
	onTncClicked: () -> Unit,

	buyingOptions: List<VasPackBuyingOption>,
	buyingOption: VasPackBuyingOption?,
	onBuyingOptionSelect: (VasPackBuyingOption) -> Unit,

	invoice: VasPackageInvoiceUIModel?,

	savedMethods: List<SavedMethod?>?,
	savedMethod: SavedMethod?,
	onSavedMethodSelect: (SavedMethod) -> Unit,

	paymentMethods: List<Method?>?,
	selectedMethod: Method?,
	onPaymentMethodSelect: (Method) -> Unit,

	isSaveChecked: Boolean,
	onToggledSavePaymentMethod: (Boolean) -> Unit,

	isGetReceiptChecked: Boolean,
	onGetReceiptChanged: (Boolean) -> Unit,

	emailAddress: String,
	onEmailChanged: (String) -> Unit,
) {
	// Sections are spaced 24dp apart, and the whole column scrolls, with a scroll position
	// remembered across recompositions.
	Column(
		modifier
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.spacedBy(24.dp)
	) {
		// The header is skipped when vas is null.
		vasDetails.vas?.let {
			VasItemContent(vasItem = it)
		}

		// Null entries are dropped before listing. A null vasPacks hides the plan list, but a list
		// that is empty after filtering still renders the list with no plans.
		vasDetails.vasPacks?.filterNotNull()?.let {
			AvailablePlanListUI(
				modifier = Modifier
					.padding(top = 8.dp)
					.padding(horizontal = 16.dp),
				vasPacks = it,
				pack = vasPack,
				onVasPackSelect = onVasPackSelect
			)
		}

		// The buying choice card is hidden entirely when there are no options.
		if (buyingOptions.isNotEmpty()) {
			HowWillYouBuyCard(
				modifier = Modifier.padding(horizontal = 16.dp),
				buyingOptions = buyingOptions,
				selectedOption = buyingOption,
				onBuyingOptionSelect = onBuyingOptionSelect
			)
		}

		// A null or false renewable hides the auto-renew card, and the check also smart-casts
		// vasPack to non-null.
		if (vasPack?.renewable == true) AutoRenewPlanCard(
			modifier = Modifier.padding(horizontal = 16.dp),
			pack = vasPack
		)

		when (buyingOption) {
			is VasPackBuyingOption.Balance -> {
				// Balance with a null invoice renders nothing in this slot.
				invoice?.let {
					VasPackagePriceBreakDownCard(
						modifier = Modifier.padding(horizontal = 16.dp),
						vasPackageInvoiceUIModel = it
					)
				}
			}

			is VasPackBuyingOption.Recharge -> {
				// The nullable method lists are passed through unchanged, so their empty or null
				// handling is left to this component.
				PaymentMethodSelectionComponent(
					modifier = Modifier.padding(horizontal = 16.dp),
					savedMethods = savedMethods,
					selectedSavedMethod = savedMethod,
					onSavedMethodSelect = onSavedMethodSelect,
					paymentMethods = paymentMethods,
					selectedPaymentMethod = selectedMethod,
					onPaymentMethodSelect = onPaymentMethodSelect,
					isSaveChecked = isSaveChecked,
					onToggledSavePaymentMethod = onToggledSavePaymentMethod,
					getReceipt = isGetReceiptChecked,
					onGetReceiptChanged = onGetReceiptChanged,
					emailAddress = emailAddress,
					onEmailChanged = onEmailChanged,
				)
			}

			// With no buying option selected, neither a price breakdown nor payment selection
			// appears.
			null -> {}
		}

		// Benefits need both a selected pack and non-empty packDetails; a null or empty
		// packDetails hides the card.
		if (vasPack != null && !vasPack.packDetails.isNullOrEmpty()) {
			PackBenefitsCard(
				modifier = Modifier.padding(horizontal = 16.dp),
				vasPack = vasPack,
				onTncClicked = onTncClicked
			)
		}

		// Together with the 24dp arrangement gap, this spacer leaves 48dp below the last shown
		// section.
		Spacer(modifier = Modifier.height(24.dp))
	}
}
