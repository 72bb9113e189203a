/*
 * Replays one call to FamilyPackPurchaseScreenContent, which is how Compose restarts that
 * composable's scope. The constructor captures the call's twenty-two arguments and three change
 * masks, and invoke forwards them unchanged with the Composer it receives. Only the masks are
 * adjusted before the call; no screen state is recomputed. The Integer second argument is cast and
 * otherwise ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FamilyPackPurchaseScreenWrapper implements Function2 {
    public final String title;
    /**
     * uiState and previousUiState have the same type, so swapping them in the constructor would
     * still compile and would silently reverse the two states.
     */
    public final FamilyPackUiState uiState;
    public final Offer offer;
    public final MemberType memberType;
    public final FamilyPackUiState previousUiState;
    public final InvoiceData invoiceData;
    public final boolean isLoading;
    public final Function1 onPackSelect;
    public final Function1 onMemberSelect;
    public final List paymentOptions;
    public final PaymentOption selectedPayment;
    public final Function1 onPaymentSelect;
    public final Function0 onConfirm;
    /**
     * Typed as Function2, unlike the one-argument selection callbacks around it, so it is not
     * interchangeable with them.
     */
    public final Function2 onInvoiceClose;
    public final Function1 onLoanSelect;
    public final boolean showLoanOption;
    public final Price price;
    /**
     * A primitive float, so it is never null and is forwarded as is.
     */
    public final float sliderValue;
    public final LoanDetails loanDetails;
    /**
     * A boxed Integer, so it may be null; it is forwarded without unboxing, which avoids a
     * NullPointerException here.
     */
    public final Integer selectedIndex;
    public final Function1 onSuccess;
    public final Function1 onError;
    /**
     * Compose packs the change bits of ten parameters into each mask, so twenty-two parameters
     * need three masks, used in this order.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public FamilyPackPurchaseScreenWrapper(String title, FamilyPackUiState uiState, Offer offer, MemberType memberType,
            FamilyPackUiState previousUiState, InvoiceData invoiceData, boolean isLoading,
            Function1 onPackSelect, Function1 onMemberSelect, List paymentOptions, PaymentOption selectedPayment,
            Function1 onPaymentSelect, Function0 onConfirm, Function2 onInvoiceClose,
            Function1 onLoanSelect, boolean showLoanOption, Price price, float sliderValue, LoanDetails loanDetails,
            Integer selectedIndex, Function1 onSuccess, Function1 onError, int changedFlags, int changedFlags2,
            int changedFlags3) {
        this.title = title;
        this.uiState = uiState;
        this.offer = offer;
        this.memberType = memberType;
        this.previousUiState = previousUiState;
        this.invoiceData = invoiceData;
        this.isLoading = isLoading;
        this.onPackSelect = onPackSelect;
        this.onMemberSelect = onMemberSelect;
        this.paymentOptions = paymentOptions;
        this.selectedPayment = selectedPayment;
        this.onPaymentSelect = onPaymentSelect;
        this.onConfirm = onConfirm;
        this.onInvoiceClose = onInvoiceClose;
        this.onLoanSelect = onLoanSelect;
        this.showLoanOption = showLoanOption;
        this.price = price;
        this.sliderValue = sliderValue;
        this.loanDetails = loanDetails;
        this.selectedIndex = selectedIndex;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets the low bit, e.g. changedFlags 0 becomes 1 before
        // updateChangedFlags, while the second and third masks are updated as they are.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        Function1 onSuccess = this.onSuccess;
        Function1 onError = this.onError;
        // The argument order must match the composable's parameter list exactly. Several
        // neighbours share types (the Function1 callbacks, the two FamilyPackUiState values), so a
        // misordering would still compile.
        FamilyPackPurchaseScreenKt.FamilyPackPurchaseScreenContent(this.title, uiState, offer, memberType, previousUiState, invoiceData, isLoading, onPackSelect, onMemberSelect, paymentOptions, selectedPayment, onPaymentSelect, onConfirm, onInvoiceClose, onLoanSelect, showLoanOption, price, sliderValue, loanDetails, selectedIndex, onSuccess, onError, composer, $changed, $changed1, $changed2);
        return Unit.INSTANCE;
    }
}
