package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import kotlinx.coroutines.flow.first

internal suspend fun AmountRechargeViewModel.handleRechargeInfo(
	rechargeInfoResponse: RechargeInfoResponse?,
	multiMsisdns: List<String?>?,
	msisdn: String,
	rechargeType: Rechargetype?,
	amount: Int?,
	forPackPurchase: Boolean
) {
	rechargeInfoResponse ?: return
	// Breakdowns are built only once; later calls are ignored while any entry exists.
	if (validatedBreakdowns.value.entries.isNotEmpty()) return

	// Waits for the first profile emission; its msisdn is the fallback for null targets.
	val profileResponse = profileRepository.observeProfile().first()
	pendingMsisdn = profileResponse?.msisdn

	// List of targets: multiple msisdns OR fallback single msisdn
	val targets = multiMsisdns ?: listOf(msisdn)

	// Every target gets its own breakdown with the same amount.
	targets.forEach { targetMsisdn ->

		val amountForThisMsisdn =
			if (rechargeType == Rechargetype.recharge) amount
			else {
				// clamp a missing amount (treated as 0) into the paybill range
				val amountOrZero = amount ?: 0
				val maxAmount = rechargeInfo.value?.maxPaybillAmount
				val minAmount = rechargeInfo.value?.minPaybillAmount
				// Example with min 20 and max 5000: 10 gives 20, 6000 gives 5000, 300 stays 300,
				// and null gives 20.
				minAmount?.takeIf { amountOrZero < it }
					?: maxAmount?.takeIf { amountOrZero > it }
					?: amount
			}

		val breakDown = Breakdown(
			amount = amountForThisMsisdn,
			rechargeType = rechargeType ?: Rechargetype.recharge,
			// fall back to the profile msisdn; either in the local form (01...) that the row's number check takes
			msisdn = (targetMsisdn ?: pendingMsisdn)?.normalizeBdPhone(),
			paytype = profileResponse?.paytype?.name,
		)

		breakDown.validate(rechargeInfo.value?.minRechargeAmount?.toInt())
		addBreakdown(breakDown)
		validateBreakdown(index = 0)
	}
}
