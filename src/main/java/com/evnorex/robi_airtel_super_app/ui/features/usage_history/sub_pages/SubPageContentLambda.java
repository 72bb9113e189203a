/*
 * Stores the four arguments of one of four composable calls in untyped slots and, when invoked
 * with a Composer, casts them back and repeats the call. Variant 0 re-runs LoanTab, 1 runs
 * VasPlanDetailScreen, 2 runs AvailablePlanListUI, and any other value runs
 * SavedPaymentMethodListUI. The two constructors fill the slots in different orders, so the caller
 * must pick the one whose order matches the chosen variant.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasPlanDetailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AvailablePlanListUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.SavedPaymentMethodListUIKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; variant selects which one is re-invoked.
public final class SubPageContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for LoanTab and the two list composables, and a
     * VasSubscriptionDetailsViewModel for variant 1.
     */
    public final Object modifierOrModel;
    public final Object first;
    public final Object second;
    /**
     * A Function0 for LoanTab, a GooglePayViewModel for VasPlanDetailScreen, and a Function1
     * selection handler for the two list composables.
     */
    public final Object callbackOrModel;
    public final int changed;

    /**
     * Typed order for the list variants: modifier goes to modifierOrModel, list to first and
     * selected to second; for example new SubPageContentLambda(mod, plans, pack, onSelect,
     * changed, 2) later calls AvailablePlanListUI(mod, plans, pack, onSelect, composer, flags).
     */
    public SubPageContentLambda(Modifier modifier, List list, Object selected, Function1 onSelect, int changed, int variant) {
        this.variant = variant;
        this.modifierOrModel = modifier;
        this.first = list;
        this.second = selected;
        this.callbackOrModel = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 of the saved mask and normalises it through
                // updateChangedFlags in the same way.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.modifierOrModel;
                Function0 onClick = (Function0) this.callbackOrModel;
                // LoanTab takes the list and loan details before the modifier, which is the
                // reverse of the two list composables below.
                LoanTabKt.LoanTab((ImmutableList) this.first, (LoanDetails) this.second, modifier, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VasSubscriptionDetailsViewModel viewModel = (VasSubscriptionDetailsViewModel) this.modifierOrModel;
                GooglePayViewModel googlePayViewModel = (GooglePayViewModel) this.callbackOrModel;
                // first and second must have been stored as Strings, which only the Object
                // constructor allows, because the other one types first as List.
                VasPlanDetailScreenKt.VasPlanDetailScreen((String) this.first, (String) this.second, viewModel, googlePayViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List plans = (List) this.first;
                VasPack selectedPack = (VasPack) this.second;
                Function1 onSelect = (Function1) this.callbackOrModel;
                AvailablePlanListUIKt.AvailablePlanListUI((Modifier) this.modifierOrModel, plans, selectedPack, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
            // Catches every variant other than 0, 1 and 2, including negative values.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List methods = (List) this.first;
                SavedMethod selectedMethod = (SavedMethod) this.second;
                Function1 onSelect = (Function1) this.callbackOrModel;
                SavedPaymentMethodListUIKt.SavedPaymentMethodListUI((Modifier) this.modifierOrModel, methods, selectedMethod, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic order, in which first and second come before modifierOrModel and callbackOrModel.
     * Java overload resolution falls back to this constructor whenever the argument types do not
     * fit the typed one, so passing a Modifier as the first argument here stores it in first, and
     * invoke would then fail its List or ImmutableList cast.
     */
    public SubPageContentLambda(Object first, Object second, Object modifierOrModel, Object callbackOrModel, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.modifierOrModel = modifierOrModel;
        this.callbackOrModel = callbackOrModel;
        this.changed = changed;
    }
}
