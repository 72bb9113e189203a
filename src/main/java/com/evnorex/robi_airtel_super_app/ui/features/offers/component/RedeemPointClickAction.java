/*
 * Handles a tap on the redeem action of an offer. It checks whether the user's points cover the
 * price of the offer held in shared UI state. If they do not, it raises the insufficient-points
 * flag; if they do, it logs an analytics event and hands a redeem task to the user action
 * consumer. Inputs and outputs are MutableState objects shared with the composable that created
 * this action, so a flag set here changes what that composable draws next. On both paths the
 * redeem dialog flag is cleared at the end.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RedeemPointClickAction implements Function0 {
    public final AnalyticsManager $analyticsManager;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $userActionConsumer;
    /**
     * $selectedOffer holds the Offer being redeemed or null, and $coinPointResponse holds the
     * LoyaltyAndCoinResponse with the user's points or null.
     */
    public final MutableState $selectedOffer;
    public final MutableState $coinPointResponse;
    public final MutableState $showInsufficientPoints;
    public final OffersViewModel $viewModel;
    public final MutableState $showRedeemDialog;

    public RedeemPointClickAction(MutableState selectedOffer, MutableState coinPointResponse, MutableState showInsufficientPoints, MutableState showRedeemDialog, AnalyticsManager analyticsManager, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer, OffersViewModel viewModel) {
        this.$analyticsManager = analyticsManager;
        this.$userActionConsumer = userActionConsumer;
        this.$selectedOffer = selectedOffer;
        this.$coinPointResponse = coinPointResponse;
        this.$showInsufficientPoints = showInsufficientPoints;
        this.$viewModel = viewModel;
        this.$showRedeemDialog = showRedeemDialog;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$selectedOffer;
        Offer offer = (Offer) mutableState.getValue();
        Price price;
        Float totalPrice;
        // A missing offer and a missing price both leave totalPrice null, and floatOrZero then
        // turns it into the number compared below.
        if (offer != null && (price = offer.getPrice()) != null) {
            totalPrice = price.getTotalPrice();
        } else {
            totalPrice = null;
        }
        float floatOrZero = ExtensionsKt.floatOrZero(totalPrice);
        // The points response may be null, and intOrZero handles both a null response and a null
        // points value before the comparison.
        LoyaltyAndCoinResponse coinPointResponse = (LoyaltyAndCoinResponse) this.$coinPointResponse.getValue();
        // The pack costs more points than the user has
        if (floatOrZero > ExtensionsKt.intOrZero(coinPointResponse != null ? coinPointResponse.getPoints() : null)) {
            // For example, a price of 500 against 300 points makes 500 > 300 true, so only this
            // flag is set and no event is logged. A price of 300 against 300 points is not greater
            // and goes to the redeem branch.
            this.$showInsufficientPoints.setValue(Boolean.TRUE);
        } else {
            Pair clickPair = TuplesKt.to("item_clicks", "redeem_pack");
            // The offer is read again from the state, so the logged price is the raw nullable
            // Float and not the converted value used in the comparison.
            Offer currentOffer = (Offer) mutableState.getValue();
            Price currentPrice;
            Float currentTotalPrice;
            if (currentOffer != null && (currentPrice = currentOffer.getPrice()) != null) {
                currentTotalPrice = currentPrice.getTotalPrice();
            } else {
                currentTotalPrice = null;
            }
            Pair pointPair = TuplesKt.to("redeem_point", currentTotalPrice);
            Offer titleOffer = (Offer) mutableState.getValue();
            // The bundle carries the click marker, the point cost, the offer title (null when
            // there is no offer) and a start_date entry made by timestampPair.
            Bundle bundle = BundleKt.bundleOf(clickPair, pointPair,
                    TuplesKt.to("redeem_title", titleOffer != null ? titleOffer.getTitle() : null),
                    com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
            List types = CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage,
                    AnalyticsType.Facebook, AnalyticsType.TikTok});
            // One logEvent call sends the event to all four analytics destinations listed in
            // types.
            this.$analyticsManager.logEvent("view", types, bundle);
            // The task gets the view model and the selected-offer state object itself, not a copy
            // of the offer, and is handed to the consumer instead of running here.
            this.$userActionConsumer.bindAction(new RedeemPointItemComposableKt$RedeemPointItemComposable$6$1$1$1(this.$viewModel, mutableState, null));
        }
        // This runs on both branches, so the dialog closes whether the points were short or the
        // redeem task was bound.
        this.$showRedeemDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
