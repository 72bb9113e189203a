/*
 * Re-runs EasyPlanPurchaseCard when called with a Composer and an int, passing the captured text,
 * card model, two flags, a weight, loan details and two callbacks. The changed flags get bit 0 set
 * and go through updateChangedFlags, while defaultMask is passed on untouched as the last
 * argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EasyPlanPurchaseCardLambda implements Function2 {
    public final String text;
    public final EasyPlanCardUiModel cardModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float weight;
    public final LoanDetails loanDetails;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final int changed;
    /**
     * Passed to EasyPlanPurchaseCard unchanged on every call, unlike changed, which is rewritten
     * before each call.
     */
    public final int defaultMask;

    public EasyPlanPurchaseCardLambda(String str, EasyPlanCardUiModel easyPlanCardUiModel, boolean z, boolean z2, float f, LoanDetails loanDetails, Function1 function1, Function1 function12, int i, int i2) {
        this.text = str;
        this.cardModel = easyPlanCardUiModel;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.weight = f;
        this.loanDetails = loanDetails;
        this.onFirstAction = function1;
        this.onSecondAction = function12;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The int argument is unboxed but ignored. Setting bit 0 turns, for example, a changed
        // value of 2 into 3 before updateChangedFlags adjusts it.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EasyPlanPurchaseCardKt.EasyPlanPurchaseCard(this.text, this.cardModel, this.firstFlag, this.secondFlag, this.weight, this.loanDetails, this.onFirstAction, this.onSecondAction, (Composer) obj, a, this.defaultMask);
        return Unit.INSTANCE;
    }
}
