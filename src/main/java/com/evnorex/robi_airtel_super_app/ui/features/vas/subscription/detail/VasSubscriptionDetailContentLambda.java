/*
 * Restart callback for the VAS subscription detail screen content. At construction it captures
 * every argument of VasSubscriptionDetailContentKt.VasSubscriptionDetailContent, plus three flag
 * words. The arguments are the modifier, the details and selected pack, the benefit and invoice
 * lists, the saved and selected payment methods, the loading and continue flags, a message, and
 * the event callbacks. When invoke is called with a Composer, it copies those values into locals
 * and calls the content function once. The screen is therefore redrawn from the captured snapshot,
 * not from any newer state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel;
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VasSubscriptionDetailContentLambda implements Function2 {

    public final Modifier modifier;
    public final VasDetails vasDetails;
    public final VasPack vasPack;
    /**
     * Callbacks are stored as raw Function1 and Function0 values and are passed on without being
     * called here; the content function decides when each one fires.
     */
    public final Function1 onPackSelected;
    public final Function0 onDismiss;
    public final List benefits;
    public final VasPackBuyingOption buyingOption;
    public final Function1 onBuyingOptionSelected;
    public final VasPackageInvoiceUIModel invoice;
    public final List invoiceItems;
    public final SavedMethod savedMethod;
    public final Function1 onSavedMethodSelected;
    public final List paymentMethods;
    public final Method method;
    public final Function1 onMethodSelected;
    public final boolean isLoading;
    public final Function1 onRetry;
    public final boolean isContinueEnabled;
    public final Function1 onContinue;
    public final String message;
    public final Function1 onMessageDismissed;

    /**
     * The three trailing ints are change-flag words. Compose packs the flags for at most ten
     * parameters into each int, so the 21 value parameters here need three words.
     */
    public VasSubscriptionDetailContentLambda(Modifier modifier, VasDetails vasDetails, VasPack selectedPack, Function1 onPackSelected,
            Function0 onDismiss, List benefits, VasPackBuyingOption buyingOption,
            Function1 onBuyingOptionSelected, VasPackageInvoiceUIModel invoice, List invoiceItems,
            SavedMethod savedMethod, Function1 onSavedMethodSelected, List paymentMethods,
            Method selectedMethod, Function1 onMethodSelected, boolean isLoading,
            Function1 onRetry, boolean isContinueEnabled, Function1 onContinue,
            String message, Function1 onMessageDismissed, final int n, final int n3, final int n4) {
        this.modifier = modifier;
        this.vasDetails = vasDetails;
        this.vasPack = selectedPack;
        this.onPackSelected = onPackSelected;
        this.onDismiss = onDismiss;
        this.benefits = benefits;
        this.buyingOption = buyingOption;
        this.onBuyingOptionSelected = onBuyingOptionSelected;
        this.invoice = invoice;
        this.invoiceItems = invoiceItems;
        this.savedMethod = savedMethod;
        this.onSavedMethodSelected = onSavedMethodSelected;
        this.paymentMethods = paymentMethods;
        this.method = selectedMethod;
        this.onMethodSelected = onMethodSelected;
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.isContinueEnabled = isContinueEnabled;
        this.onContinue = onContinue;
        this.message = message;
        this.onMessageDismissed = onMessageDismissed;
        // The flag words are stored raw, and invoke normalizes each one before passing it on.
        this.changedBits = n;
        this.changedBits4 = n3;
        this.changedBits5 = n4;
    }

    public final Object invoke(final Object p1, final Object p2) {
        // A first argument that is not a Composer throws ClassCastException, and a null second
        // argument fails when it is unboxed.
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets 0x1, the force bit for the whole call, so the content body runs
        // instead of being skipped. The second and third words only pass through
        // updateChangedFlags.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits4);
        final int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits5);
        // Fields are read into locals in parameter order. The call below takes the 21 values, then
        // the Composer, then the three adjusted flag words, so keep this order in step when a
        // parameter is added or removed.
        final Modifier modifier = this.modifier;
        final VasDetails vasDetails = this.vasDetails;
        final VasPack vasPack = this.vasPack;
        final Function1 onPackSelected = this.onPackSelected;
        final Function0 onDismiss = this.onDismiss;
        final List benefits = this.benefits;
        final VasPackBuyingOption buyingOption = this.buyingOption;
        final Function1 onBuyingOptionSelected = this.onBuyingOptionSelected;
        final VasPackageInvoiceUIModel invoice = this.invoice;
        final List invoiceItems = this.invoiceItems;
        final SavedMethod savedMethod = this.savedMethod;
        final Function1 onSavedMethodSelected = this.onSavedMethodSelected;
        final List paymentMethods = this.paymentMethods;
        final Method method = this.method;
        final Function1 onMethodSelected = this.onMethodSelected;
        final boolean isLoading = this.isLoading;
        final Function1 onRetry = this.onRetry;
        final boolean isContinueEnabled = this.isContinueEnabled;
        final Function1 onContinue = this.onContinue;
        final String message = this.message;
        final Function1 onMessageDismissed = this.onMessageDismissed;
        VasSubscriptionDetailContentKt.VasSubscriptionDetailContent(
                modifier, vasDetails, vasPack, onPackSelected,
                onDismiss, benefits, buyingOption, onBuyingOptionSelected,
                invoice, invoiceItems, savedMethod, onSavedMethodSelected,
                paymentMethods, method, onMethodSelected, isLoading,
                onRetry, isContinueEnabled, onContinue,
                message, onMessageDismissed, composer,
                a, a2, a3);
        // Returns Unit because the Function2 contract needs an Object; the drawing happens as a
        // side effect of the call above.
        return Unit.INSTANCE;
    }

    public final int changedBits;
    public final int changedBits4;
    public final int changedBits5;
}
