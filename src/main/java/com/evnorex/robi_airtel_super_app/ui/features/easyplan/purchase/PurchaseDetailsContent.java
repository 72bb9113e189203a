/*
 * Captures every argument of a PackDetailsScreen call so the call can be replayed later with a
 * Composer. invoke takes the Composer from its first argument and ignores the second. It
 * recomputes the three change-flag words through RecomposeScopeImplKt.updateChangedFlags, then
 * calls PurchaseDetailsScreenKt.PackDetailsScreen with the captured values in their original
 * order. The instance holds nothing beyond these final fields, so each replay uses the same
 * inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Used as a two-argument callback that takes a Composer and a second value it never reads.
 */
public final class PurchaseDetailsContent implements Function2 {
    /**
     * Captured screen inputs, one field for each PackDetailsScreen parameter; because they are
     * final, they keep their construction values for every replay.
     */
    public final String $title;
    public final Offer $offer;
    public final EasyPlanState $planState;
    public final String $offerCode;
    /**
     * Callbacks are passed through unchanged; this class never invokes any of them itself.
     */
    public final Function1 $onOfferSelected;
    public final InvoiceData $invoiceData;
    public final boolean $isPrepaid;
    public final Function1 $onPaymentOptionChange;
    public final List $options;
    public final PaymentOption $selectedPaymentOption;
    public final Function1 $onDismiss;
    public final Function0 $onBack;
    public final Function0 $onConfirm;
    public final Function2 $onSubmit;
    public final Function1 $onLoanClick;
    public final Function0 $onTermsClick;
    public final SendOtpResponse $sendOtpResponse;
    public final boolean $isTermsAccepted;
    public final boolean $isLoanAvailable;
    public final Price $price;
    /**
     * Passed through as a raw float; no range is checked here.
     */
    public final float $confirmButtonFraction;
    public final LoanDetails $loanDetails;
    public final Function1 $onRetry;
    public final Function1 $onEvent;
    /**
     * May be null; it is forwarded without a check.
     */
    public final Integer $receivedAmount;
    /**
     * Three words of change flags from the original call; on each invoke they go through
     * updateChangedFlags rather than being forwarded as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameter order matches the order invoke uses for PackDetailsScreen, so adding or moving a
     * parameter needs the same change in both places.
     */
    public PurchaseDetailsContent(String title, Offer offer, EasyPlanState planState, String offerCode,
            Function1 onOfferSelected, InvoiceData invoiceData, boolean isPrepaid, Function1 onPaymentOptionChange,
            List options, PaymentOption selectedPaymentOption, Function1 onDismiss, Function0 onBack,
            Function0 onConfirm, Function2 onSubmit, Function1 onLoanClick, Function0 onTermsClick,
            SendOtpResponse sendOtpResponse, boolean isTermsAccepted, boolean isLoanAvailable, Price price,
            float confirmButtonFraction, LoanDetails loanDetails, Function1 onRetry, Function1 onEvent,
            Integer receivedAmount, int changed, int changed1, int changed2) {
        this.$title = title;
        this.$offer = offer;
        this.$planState = planState;
        this.$offerCode = offerCode;
        this.$onOfferSelected = onOfferSelected;
        this.$invoiceData = invoiceData;
        this.$isPrepaid = isPrepaid;
        this.$onPaymentOptionChange = onPaymentOptionChange;
        this.$options = options;
        this.$selectedPaymentOption = selectedPaymentOption;
        this.$onDismiss = onDismiss;
        this.$onBack = onBack;
        this.$onConfirm = onConfirm;
        this.$onSubmit = onSubmit;
        this.$onLoanClick = onLoanClick;
        this.$onTermsClick = onTermsClick;
        this.$sendOtpResponse = sendOtpResponse;
        this.$isTermsAccepted = isTermsAccepted;
        this.$isLoanAvailable = isLoanAvailable;
        this.$price = price;
        this.$confirmButtonFraction = confirmButtonFraction;
        this.$loanDetails = loanDetails;
        this.$onRetry = onRetry;
        this.$onEvent = onEvent;
        this.$receivedAmount = receivedAmount;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only the first word gets its lowest bit set; example: a stored 4 becomes 5 before it
        // goes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second and third words go through updateChangedFlags without any extra bits.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        Function1 onEvent = this.$onEvent;
        Integer receivedAmount = this.$receivedAmount;
        // Arguments are matched by position, and there are several Function1 and boolean
        // parameters, so swapping two of the same type would still compile; the Composer and the
        // three flag words come last.
        PurchaseDetailsScreenKt.PackDetailsScreen(this.$title, this.$offer, this.$planState, this.$offerCode,
                this.$onOfferSelected, this.$invoiceData, this.$isPrepaid, this.$onPaymentOptionChange, this.$options,
                this.$selectedPaymentOption, this.$onDismiss, this.$onBack, this.$onConfirm, this.$onSubmit,
                this.$onLoanClick, this.$onTermsClick, this.$sendOtpResponse, this.$isTermsAccepted,
                this.$isLoanAvailable, this.$price, this.$confirmButtonFraction, this.$loanDetails, this.$onRetry,
                onEvent, receivedAmount, composer, changed, changed1, changed2);
        return Unit.INSTANCE;
    }
}
