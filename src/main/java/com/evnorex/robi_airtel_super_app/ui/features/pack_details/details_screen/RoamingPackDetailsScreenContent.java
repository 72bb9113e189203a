/*
 * Re-runs RoamingPackDetailsScreen with a fixed set of arguments. The constructor captures all
 * twenty-seven screen arguments plus three int masks. Each invoke feeds them back, together with
 * the Composer it receives, into RoamingPackDetailsScreenKt.RoamingPackDetailsScreen. Every field
 * is final and set once, so repeated invokes pass the same captured values with whatever Composer
 * they are given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class RoamingPackDetailsScreenContent implements Function2 {
    public final /* synthetic */ String phoneNumber;
    public final /* synthetic */ Offer offer;
    public final /* synthetic */ Offer otherOffer;
    /**
     * The boolean flags are primitives, so the values captured at construction stay fixed for the
     * life of this instance.
     */
    public final /* synthetic */ boolean showBanner;
    public final /* synthetic */ boolean showDialog;
    /**
     * None of the callback fields is called by this class; each is only forwarded to
     * RoamingPackDetailsScreen.
     */
    public final /* synthetic */ Function2 onSubmit;
    public final /* synthetic */ OtherPackageListResponse otherPackages;
    public final /* synthetic */ InvoiceData invoiceData;
    /**
     * packs, tabs and history are kept as the references given, not copied, so the screen receives
     * the same list objects on every invoke.
     */
    public final /* synthetic */ ImmutableList packs;
    public final /* synthetic */ boolean isRoaming;
    public final /* synthetic */ Function1 onPackSelected;
    public final /* synthetic */ Function1 onOfferClick;
    public final /* synthetic */ List tabs;
    public final /* synthetic */ PaymentOption selectedPaymentOption;
    public final /* synthetic */ Function1 onPaymentOptionSelected;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function2 onConfirm;
    public final /* synthetic */ Function1 onInvoiceClick;
    public final /* synthetic */ Function1 onRetry;
    public final /* synthetic */ Function1 onNavigate;
    public final /* synthetic */ List history;
    public final /* synthetic */ BuyingForType buyingForType;
    public final /* synthetic */ Function1 onBuyingForSelected;
    public final /* synthetic */ RechargeInitiateRequest rechargeRequest;
    public final /* synthetic */ Function1 onPhoneSelected;
    public final /* synthetic */ Function1 onContactPicked;
    /**
     * The stored mask is never modified. For example, a stored 6 (binary 110) is sent to
     * updateChangedFlags as 7, and a stored 7 is sent as 7, while the field keeps its original
     * value either way.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changed2;
    public final /* synthetic */ int defaults;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be the Composer, and any other object throws ClassCastException here. p1 is
        // never read, so its value has no effect on the call.
        Composer $composer = (Composer) p0;
        // Captured fields are passed in the parameter order of RoamingPackDetailsScreen. Adding,
        // removing or reordering a parameter there requires the same change to the fields, the
        // constructor and this call, or values land in the wrong slot. The first changed mask has
        // its low bit set before updateChangedFlags, as Compose restart lambdas do. The changed2
        // mask goes through updateChangedFlags without that bit, and the defaults mask is passed as is.
        RoamingPackDetailsScreenKt.RoamingPackDetailsScreen(this.phoneNumber, this.offer, this.otherOffer, this.showBanner, this.showDialog, this.onSubmit, this.otherPackages, this.invoiceData, this.packs, this.isRoaming, this.onPackSelected, this.onOfferClick, this.tabs, this.selectedPaymentOption, this.onPaymentOptionSelected, this.onBack, this.onDismiss, this.onConfirm, this.onInvoiceClick, this.onRetry, this.onNavigate, this.history, this.buyingForType, this.onBuyingForSelected, this.rechargeRequest, this.onPhoneSelected, this.onContactPicked, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        // invoke returns Unit after the screen call completes, regardless of what that call
        // produced.
        return Unit.INSTANCE;
    }

    /**
     * Parameters follow the field order. Each one is stored unchanged with no null checks, so a
     * null argument reaches RoamingPackDetailsScreen as null on every invoke.
     */
    public /* synthetic */ RoamingPackDetailsScreenContent(String phoneNumber, Offer offer, Offer otherOffer, boolean showBanner, boolean showDialog, Function2 onSubmit, OtherPackageListResponse otherPackages, InvoiceData invoiceData,
            ImmutableList packs, boolean isRoaming, Function1 onPackSelected, Function1 onOfferClick, List tabs, PaymentOption selectedPaymentOption, Function1 onPaymentOptionSelected,
            Function0 onBack, Function0 onDismiss, Function2 onConfirm, Function1 onInvoiceClick, Function1 onRetry,
            Function1 onNavigate, List history, BuyingForType buyingForType, Function1 onBuyingForSelected, RechargeInitiateRequest rechargeRequest,
            Function1 onPhoneSelected, Function1 onContactPicked, int changed, int changed2, int defaults) {
        this.phoneNumber = phoneNumber;
        this.offer = offer;
        this.otherOffer = otherOffer;
        this.showBanner = showBanner;
        this.showDialog = showDialog;
        this.onSubmit = onSubmit;
        this.otherPackages = otherPackages;
        this.invoiceData = invoiceData;
        this.packs = packs;
        this.isRoaming = isRoaming;
        this.onPackSelected = onPackSelected;
        this.onOfferClick = onOfferClick;
        this.tabs = tabs;
        this.selectedPaymentOption = selectedPaymentOption;
        this.onPaymentOptionSelected = onPaymentOptionSelected;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onInvoiceClick = onInvoiceClick;
        this.onRetry = onRetry;
        this.onNavigate = onNavigate;
        this.history = history;
        this.buyingForType = buyingForType;
        this.onBuyingForSelected = onBuyingForSelected;
        this.rechargeRequest = rechargeRequest;
        this.onPhoneSelected = onPhoneSelected;
        this.onContactPicked = onContactPicked;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }
}
