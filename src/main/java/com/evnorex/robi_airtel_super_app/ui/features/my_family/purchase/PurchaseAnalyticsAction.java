/*
 * Acts as a no-argument callback that logs two analytics events describing the current Offer, then
 * passes a purchase task to the user-action consumer. Each Offer field is read fresh from
 * offerState and null-guarded, so a missing offer, price or validity gives null entries and no
 * exception. The "add_to_whistlist" event is logged before "initiated_checkout", and both are
 * logged before the consumer gets the task built from viewModel and selectedState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PurchaseAnalyticsAction implements Function0<Object> {
    public final AnalyticsManager analyticsManager;
    /**
     * Receives the purchase task only at the end of invoke, after both events have been logged.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    /**
     * Holds the Offer being bought, or null; it is read again for each key, not cached, so each
     * entry reflects the value at its own read.
     */
    public final State offerState;
    public final FamilyPackPurchaseViewModel viewModel;
    /**
     * Only handed on to the purchase task; this class neither reads nor writes it.
     */
    public final MutableState selectedState;

    public PurchaseAnalyticsAction(AnalyticsManager analyticsManager, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, State offerState, FamilyPackPurchaseViewModel viewModel, MutableState selectedState) {
        this.analyticsManager = analyticsManager;
        this.consumer = consumer;
        this.offerState = offerState;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
    }

    // Logs the wishlist and checkout events for the selected offer, then hands the purchase to the consumer.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        State state = this.offerState;
        Offer offer = (Offer) state.getValue();
        Price price;
        Float totalPrice;
        // Price is nested, so both the offer and its price are checked. Example: an offer with a
        // null price gives price=null, and so does a null offer.
        if (offer != null && (price = offer.getPrice()) != null) {
            totalPrice = price.getTotalPrice();
        } else {
            totalPrice = null;
        }
        // bundleOf still stores a key whose value is null, so every key is present in the bundle
        // even when no offer is loaded.
        Pair pairTo = TuplesKt.to("price", totalPrice);
        Offer offer2 = (Offer) state.getValue();
        Pair pairTo2 = TuplesKt.to("pack_title", offer2 != null ? offer2.getTitleForEvent() : null);
        Offer offer3 = (Offer) state.getValue();
        Pair pairTo3 = TuplesKt.to("pack_id", offer3 != null ? offer3.getPackId() : null);
        Offer offer4 = (Offer) state.getValue();
        Pair pairTo4 = TuplesKt.to("cso_id", offer4 != null ? offer4.getId() : null);
        Offer offer5 = (Offer) state.getValue();
        Pair pairTo5 = TuplesKt.to("pack_type", offer5 != null ? offer5.getPackType() : null);
        Offer offer6 = (Offer) state.getValue();
        Pair pairTo6 = TuplesKt.to("product_type", offer6 != null ? offer6.getProvider() : null);
        Offer offer7 = (Offer) state.getValue();
        // offer_validity and validity both hold the getValidityForEvent value, so consumers of
        // either key see the same text.
        Pair pairTo7 = TuplesKt.to("offer_validity", offer7 != null ? offer7.getValidityForEvent() : null);
        Offer offer8 = (Offer) state.getValue();
        Pair pairTo8 = TuplesKt.to("validity", offer8 != null ? offer8.getValidityForEvent() : null);
        Offer offer9 = (Offer) state.getValue();
        Validity validity;
        Integer validityDuration;
        // validity_duration comes from the nested Validity object's Integer, null when the offer
        // or its validity is missing.
        if (offer9 != null && (validity = offer9.getValidity()) != null) {
            validityDuration = validity.getValidity();
        } else {
            validityDuration = null;
        }
        Pair pairTo9 = TuplesKt.to("validity_duration", validityDuration);
        // The wishlist bundle adds a fixed buy_using of "Balance" and a pair from
        // ThemeTextRoles.timestampPair for "start_date", giving eleven entries in all.
        Bundle bundleB = BundleKt.bundleOf(pairTo, pairTo2, pairTo3, pairTo4, pairTo5, pairTo6, pairTo7, pairTo8, pairTo9, TuplesKt.to("buy_using", "Balance"), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
        AnalyticsType analyticsType = AnalyticsType.CleverTap;
        AnalyticsType analyticsType2 = AnalyticsType.MoEngage;
        AnalyticsType analyticsType3 = AnalyticsType.Facebook;
        AnalyticsType analyticsType4 = AnalyticsType.TikTok;
        // Both events are sent to the same four analytics types; the second event builds its own
        // list with the same values.
        List list = CollectionsKt.listOf((Object[]) new AnalyticsType[]{analyticsType, analyticsType2, analyticsType3, analyticsType4});
        this.analyticsManager.logEvent("add_to_whistlist", list, bundleB);
        // The checkout bundle repeats the fresh reads, not the first bundle's pairs, so a change
        // to offerState between the two logs shows up only in this event.
        Offer offer10 = (Offer) state.getValue();
        Price price2;
        Float totalPrice2;
        if (offer10 != null && (price2 = offer10.getPrice()) != null) {
            totalPrice2 = price2.getTotalPrice();
        } else {
            totalPrice2 = null;
        }
        Pair pairTo10 = TuplesKt.to("price", totalPrice2);
        Offer offer11 = (Offer) state.getValue();
        Pair pairTo11 = TuplesKt.to("pack_title", offer11 != null ? offer11.getTitleForEvent() : null);
        Offer offer12 = (Offer) state.getValue();
        Pair pairTo12 = TuplesKt.to("pack_id", offer12 != null ? offer12.getPackId() : null);
        Offer offer13 = (Offer) state.getValue();
        Pair pairTo13 = TuplesKt.to("product_type", offer13 != null ? offer13.getProvider() : null);
        Offer offer14 = (Offer) state.getValue();
        Pair pairTo14 = TuplesKt.to("offer_validity", offer14 != null ? offer14.getValidityForEvent() : null);
        Offer offer15 = (Offer) state.getValue();
        Pair pairTo15 = TuplesKt.to("validity", offer15 != null ? offer15.getValidityForEvent() : null);
        Offer offer16 = (Offer) state.getValue();
        Validity validity2;
        Integer validityDuration2;
        if (offer16 != null && (validity2 = offer16.getValidity()) != null) {
            validityDuration2 = validity2.getValidity();
        } else {
            validityDuration2 = null;
        }
        Pair pairTo16 = TuplesKt.to("validity_duration", validityDuration2);
        Pair pairTo17 = TuplesKt.to("buy_using", "Balance");
        Pair pairTo18 = com.google.common.base.ThemeTextRoles.timestampPair("start_date");
        // Entry unique to the checkout event; cso_id and pack_type come after it, giving this
        // bundle twelve entries.
        Pair pairTo19 = TuplesKt.to("checkout_started", "Checkout_Started");
        Offer offer17 = (Offer) state.getValue();
        Pair pairTo20 = TuplesKt.to("cso_id", offer17 != null ? offer17.getId() : null);
        Offer offer18 = (Offer) state.getValue();
        Bundle bundleB2 = BundleKt.bundleOf(pairTo10, pairTo11, pairTo12, pairTo13, pairTo14, pairTo15, pairTo16, pairTo17, pairTo18, pairTo19, pairTo20, TuplesKt.to("pack_type", offer18 != null ? offer18.getPackType() : null));
        this.analyticsManager.logEvent("initiated_checkout", CollectionsKt.listOf((Object[]) new AnalyticsType[]{analyticsType, analyticsType2, analyticsType3, analyticsType4}), bundleB2);
        // Called last, so both events are logged before the purchase task starts; the null third
        // argument goes to the task's constructor as given.
        this.consumer.consume(new FamilyPackPurchaseScreenKt$FamilyPackPurchaseScreen$5$5$1$1(this.viewModel, this.selectedState, null));
        return Unit.INSTANCE;
    }
}
