/*
 * Re-invokes one of two composables with captured arguments when called with a Composer. classId 0
 * draws OfferContent from a PopUpUiModel, a GiftUIModel and two Function1 callbacks. Any other
 * value draws VoLTEIneligibleCard from a composable lambda, two strings and a Function0. The three
 * Object fields and the function field are cast to the types the chosen branch needs, and each
 * call returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEIneligibleCardKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopUpContentLambda implements Function2 {
    // Selects which composable is rendered; the captured values depend on it.
    public final int classId;
    public final Modifier modifier;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Typed as kotlin.Function so that one field can hold either the Function1 used by branch 0 or
     * the Function0 used by the default branch.
     */
    public final Function function;
    public final int changed;

    public PopUpContentLambda(Modifier modifier, Object firstArg, Object secondArg, Object thirdArg, Function function, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.function = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                // Both branches set bit 0 of changed before updateChangedFlags, so a stored 0 is
                // passed on as 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferPopUpKt.OfferContent(this.modifier, (PopUpUiModel) this.firstArg, (GiftUIModel) this.secondArg, (Function1) this.thirdArg, (Function1) this.function, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VoLTEIneligibleCardKt.VoLTEIneligibleCard(this.modifier, (ComposableLambdaImpl) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (Function0) this.function, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
