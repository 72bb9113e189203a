/*
 * Draws one of two Compose functions, chosen by caseId: 0 draws the billing-address update success
 * content, and any other value draws the offers pager section. Eleven values and two changed-flag
 * ints are captured at construction. invoke takes a Composer and an int, casts the stored values
 * to the chosen function's parameter types and passes them in field order, followed by both flag
 * ints run through updateChangedFlags. Because both branches share the same fields, a field's real
 * type depends on caseId, and a mismatch throws ClassCastException when invoke runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;

import java.io.Serializable;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AddressSuccessContentLambda implements Function2 {
    /**
     * A value of 0 selects the success content, and every other value selects the offers pager.
     */
    public final int caseId;
    public final int changedFlags;
    public final int changedFlags2;
    public final Object eighthValue;
    /**
     * Typed Serializable because it holds a String in case 0 and a HashSet otherwise, and both of
     * those implement it.
     */
    public final Serializable fifthValue;
    /**
     * Despite the name, this holds a Function0 in case 0 but a MutableState in the default branch,
     * and secondCallback is typed the same way.
     */
    public final Object firstCallback;
    public final Object firstValue;
    public final Object fourthValue;
    public final Modifier modifier;
    public final Object secondCallback;
    public final Object secondValue;
    public final Object seventhValue;
    public final Object sixthValue;
    public final Object thirdValue;

    /**
     * caseId arrives last, after both flag ints, and every other argument goes to its field in the
     * order it is passed.
     */
    public AddressSuccessContentLambda(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int i, int i2, int i3) {
        this.caseId = i3;
        this.modifier = modifier;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.thirdValue = obj3;
        this.fourthValue = obj4;
        this.fifthValue = serializable;
        this.sixthValue = obj5;
        this.seventhValue = obj6;
        this.eighthValue = obj7;
        this.firstCallback = obj8;
        this.secondCallback = obj9;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * The first argument must be a Composer. The int is unboxed but its value is ignored, because
     * the stored flags are what get forwarded.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseId) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // Only the first flags get bit 1 set, which Compose reads as forcing the call to
                // run. The second flags go through updateChangedFlags without it.
                BillingAddressUpdateSuccessContentKt.BillingAddressUpdateSuccessContent(this.modifier, (String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (String) this.fourthValue, (String) this.fifthValue, (String) this.sixthValue, (String) this.seventhValue, (String) this.eighthValue, (Function0) this.firstCallback, (Function0) this.secondCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                return Unit.INSTANCE;
            // Taken for every caseId other than 0, including negative values.
            default:
                Composer composer3 = (Composer) composer;
                ((Number) changed).intValue();
                OffersPagerSectionKt.OffersPagerSection(this.modifier, (OffersViewModel) this.firstValue, (PagerState) this.secondValue, (State) this.thirdValue, (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.fourthValue, (HashSet) this.fifthValue, (Function4) this.sixthValue, (RoamingViewModel) this.seventhValue, (LazyListState) this.eighthValue, (MutableState) this.firstCallback, (MutableState) this.secondCallback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                return Unit.INSTANCE;
        }
    }
}
