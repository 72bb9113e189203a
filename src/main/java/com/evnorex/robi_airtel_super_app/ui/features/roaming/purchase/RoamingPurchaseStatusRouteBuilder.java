/*
 * Turns an invoice id into the route string for the roaming purchase status screen. It combines
 * the offer currently held in a Compose State with the status type fixed at construction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import android.net.Uri;

import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class RoamingPurchaseStatusRouteBuilder implements Function1<String, String> {
	public final State<Offer> offerState;
	// 0 builds the success route, any other value the failure route
	public final int statusType;

	public RoamingPurchaseStatusRouteBuilder(State<Offer> offerState, int statusType) {
		this.offerState = offerState;
		this.statusType = statusType;
	}

	@Override
	public String invoke(String invoiceId) {
		// A null invoice id becomes an empty value, so the query still carries the invoiceId key
		// with nothing after it.
		String safeInvoiceId = invoiceId != null ? invoiceId : "";
		Offer offer = offerState.getValue();
		String offerJson = offer != null ? ExtensionsKt.toJsonString(offer) : null;

		// Example: statusType 1, a null invoice id and no offer give
		// roaming-pack-purchase/purchaseStatus?isSuccess=false&invoiceId=&roamingPack=. The offer
		// JSON passes through Uri.encode so its quotes, braces and ampersands stay inside the
		// query value.
		return "roaming-pack-purchase/purchaseStatus?isSuccess=" + (statusType == 0) +
				"&invoiceId=" + safeInvoiceId +
				"&roamingPack=" + (offerJson != null ? Uri.encode(offerJson) : "");
	}
}
