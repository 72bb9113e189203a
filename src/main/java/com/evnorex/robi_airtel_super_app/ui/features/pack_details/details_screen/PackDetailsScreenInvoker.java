/*
 * Stores all the arguments of one PackDetailsScreenImpl call so that the same call can be made
 * again later. The constructor keeps 31 screen arguments plus four change-flag words. invoke takes
 * a Composer and an Integer and calls PackDetailsScreenImpl with the stored values and that
 * composer. Before that, it passes each flag word through updateChangedFlags, setting bit 0 of the
 * first word. Nothing is computed or changed between construction and invoke, so the repeated call
 * sees exactly the values captured at the first call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackDetailsScreenInvoker implements Function2 {
    public final String packId;
    public final PackUiState packUiState;
    public final Offer currentOffer;
    /**
     * Stored as a primitive, so unlike the object fields it can never be null.
     */
    public final boolean isGift;
    public final String receiverNumber;
    public final Function1 onReceiverNumberChange;
    public final Pair receiverInfo;
    public final BuyingForType buyingFor;
    public final Function1 onBuyingForChange;
    public final PackUiState giftPackUiState;
    public final InvoiceData invoiceData;
    /**
     * Passed back unchanged on every invoke, so a later change in purchase progress is not seen
     * here until a new instance is built.
     */
    public final boolean isPurchasing;
    public final Function1 onPaymentOptionSelected;
    public final Function1 onPurchase;
    public final List paymentOptions;
    public final PaymentOption defaultPaymentMethod;
    public final Function1 onGift;
    public final Function0 onBack;
    public final Function0 onRecharge;
    public final Function2 onTabSelected;
    public final Function1 onLinkClick;
    public final List allTabs;
    public final List recommendedOffers;
    public final Function2 onOfferClick;
    public final boolean isLoanEligible;
    public final Price price;
    public final float imageViewHeightRatio;
    public final LoanDetails loanDetails;
    public final Function1 onLoanClick;
    public final Function1 onError;
    /**
     * A boxed Integer, so null is a legal value and is passed through as is.
     */
    public final Integer selectedTabIndex;
    /**
     * The four changed words are the Compose change-flag ints captured at the original call;
     * invoke hands them back only after updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * Stores every argument unchanged. The order must match PackDetailsScreenImpl's parameter
     * list, because invoke passes the fields back positionally, and several neighbours share a
     * type (Function1, Function0, boolean), so a swap would not fail to compile.
     */
    public PackDetailsScreenInvoker(String packId, PackUiState packUiState, Offer currentOffer, boolean isGift, String receiverNumber,
            Function1 onReceiverNumberChange, Pair receiverInfo, BuyingForType buyingFor, Function1 onBuyingForChange,
            PackUiState giftPackUiState, InvoiceData invoiceData, boolean isPurchasing, Function1 onPaymentOptionSelected,
            Function1 onPurchase, List paymentOptions, PaymentOption defaultPaymentMethod, Function1 onGift, Function0 onBack,
            Function0 onRecharge, Function2 onTabSelected, Function1 onLinkClick, List allTabs, List recommendedOffers,
            Function2 onOfferClick, boolean isLoanEligible, Price price, float imageViewHeightRatio, LoanDetails loanDetails,
            Function1 onLoanClick, Function1 onError, Integer selectedTabIndex, int changed, int changed1, int changed2,
            int changed3) {
        this.packId = packId;
        this.packUiState = packUiState;
        this.currentOffer = currentOffer;
        this.isGift = isGift;
        this.receiverNumber = receiverNumber;
        this.onReceiverNumberChange = onReceiverNumberChange;
        this.receiverInfo = receiverInfo;
        this.buyingFor = buyingFor;
        this.onBuyingForChange = onBuyingForChange;
        this.giftPackUiState = giftPackUiState;
        this.invoiceData = invoiceData;
        this.isPurchasing = isPurchasing;
        this.onPaymentOptionSelected = onPaymentOptionSelected;
        this.onPurchase = onPurchase;
        this.paymentOptions = paymentOptions;
        this.defaultPaymentMethod = defaultPaymentMethod;
        this.onGift = onGift;
        this.onBack = onBack;
        this.onRecharge = onRecharge;
        this.onTabSelected = onTabSelected;
        this.onLinkClick = onLinkClick;
        this.allTabs = allTabs;
        this.recommendedOffers = recommendedOffers;
        this.onOfferClick = onOfferClick;
        this.isLoanEligible = isLoanEligible;
        this.price = price;
        this.imageViewHeightRatio = imageViewHeightRatio;
        this.loanDetails = loanDetails;
        this.onLoanClick = onLoanClick;
        this.onError = onError;
        this.selectedTabIndex = selectedTabIndex;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument makes this cast throw ClassCastException before the screen
        // is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets bit 0 of the first flag word before updateChangedFlags; for example,
        // 0b0110 becomes 0b0111. The other three words go through updateChangedFlags without that
        // bit. Any exception from the screen function passes out of invoke.
        PackDetailsScreenKt.PackDetailsScreenImpl(this.packId, this.packUiState, this.currentOffer, this.isGift, this.receiverNumber,
                this.onReceiverNumberChange, this.receiverInfo, this.buyingFor, this.onBuyingForChange, this.giftPackUiState,
                this.invoiceData, this.isPurchasing, this.onPaymentOptionSelected, this.onPurchase, this.paymentOptions,
                this.defaultPaymentMethod, this.onGift, this.onBack, this.onRecharge, this.onTabSelected, this.onLinkClick,
                this.allTabs, this.recommendedOffers, this.onOfferClick, this.isLoanEligible, this.price,
                this.imageViewHeightRatio, this.loanDetails, this.onLoanClick, this.onError, this.selectedTabIndex, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3));
        return Unit.INSTANCE;
    }
}
