/*
 * Re-runs one of two card composables from captured arguments when called with a Composer and an
 * int. Each constructor fixes kind and fills the shared fields with different types. Kind 0 stores
 * a String label and an EasyPlanCardUiModel and calls EasyPlanPurchaseCardImpl. Kind 1 stores a
 * FamilyPackSelectionUiModel and a Function0 and calls FamilyPackSelectionItem. invoke casts
 * labelOrItem and cardOrCallback according to kind, so the constructor used decides which casts
 * succeed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackSelectionItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackSelectionUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EasyPlanComponentLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    /**
     * Holds a String for kind 0 or a FamilyPackSelectionUiModel for kind 1, and is read only
     * through the cast that matches kind.
     */
    public final Object labelOrItem;
    public final boolean firstFlag;
    /**
     * Holds an EasyPlanCardUiModel for kind 0 or a Function0 callback for kind 1.
     */
    public final Object cardOrCallback;
    public final boolean secondFlag;
    public final float weight;
    public final LoanDetails loanDetails;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    // Selects which composable this lambda renders.
    public final int kind;

    public EasyPlanComponentLambda(Modifier modifier, String str, EasyPlanCardUiModel easyPlanCardUiModel, boolean z, boolean z2, float f, LoanDetails loanDetails, Function1 function1, Function1 function12, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.labelOrItem = str;
        this.cardOrCallback = easyPlanCardUiModel;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.weight = f;
        this.loanDetails = loanDetails;
        this.onFirstAction = function1;
        this.onSecondAction = function12;
        this.changed = i;
    }

    /**
     * The parameter order follows FamilyPackSelectionItem, where firstFlag comes before the
     * callback. In the kind 0 constructor, the card model comes before both flags instead.
     */
    public EasyPlanComponentLambda(Modifier modifier, FamilyPackSelectionUiModel familyPackSelectionUiModel, boolean z, Function0 function0, boolean z2, float f, LoanDetails loanDetails, Function1 function1, Function1 function12, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.labelOrItem = familyPackSelectionUiModel;
        this.firstFlag = z;
        this.cardOrCallback = function0;
        this.secondFlag = z2;
        this.weight = f;
        this.loanDetails = loanDetails;
        this.onFirstAction = function1;
        this.onSecondAction = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 of the captured flags is set before updateChangedFlags; for example, 4
                // becomes 5.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EasyPlanPurchaseCardKt.EasyPlanPurchaseCardImpl(this.modifier, (String) this.labelOrItem, (EasyPlanCardUiModel) this.cardOrCallback, this.firstFlag, this.secondFlag, this.weight, this.loanDetails, this.onFirstAction, this.onSecondAction, (Composer) obj, a);
                return Unit.INSTANCE;
            // Reached only for kind 1, since the constructors set no other value; the casts match
            // what that constructor stored.
            default:
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FamilyPackSelectionItemKt.FamilyPackSelectionItem(this.modifier, (FamilyPackSelectionUiModel) this.labelOrItem, this.firstFlag, (Function0) this.cardOrCallback, this.secondFlag, this.weight, this.loanDetails, this.onFirstAction, this.onSecondAction, (Composer) obj, a2);
                return Unit.INSTANCE;
        }
    }
}
