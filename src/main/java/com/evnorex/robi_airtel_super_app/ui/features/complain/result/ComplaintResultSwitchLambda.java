/*
 * Restart lambda shared by four composables, each taking one int and one extra object. The
 * selector picks ResultCtaButton, TitleWithBadge, VasBottomAppBar or TabIndicator. invoke calls
 * the chosen one with the stored int, the stored object cast to the type that composable expects,
 * the composer, and the flags with bit 0 set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.VasActivateTopBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComplaintResultSwitchLambda implements Function2 {

    // selects which composable this lambda re-invokes on recomposition
    public final int selectorValue;
    public final int value;
    /**
     * Despite its name, this holds a Function0, String, Function1 or List depending on the
     * selector. Pairing a selector with the wrong object type throws ClassCastException in invoke.
     */
    public final Object $modifier;
    public final int changed;

    public ComplaintResultSwitchLambda(int value, Object modifier, int changed, int selectorValue) {
        this.selectorValue = selectorValue;
        this.value = value;
        this.$modifier = modifier;
        this.changed = changed;
    }

    /**
     * Shortcut for the TitleWithBadge case. The selector is fixed at 1 and the String becomes the
     * stored object.
     */
    public ComplaintResultSwitchLambda(String modifier, int value, int changed) {
        this.selectorValue = 1;
        this.$modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        ((Number) obj2).intValue();

        int selectorValue = this.selectorValue;

        Object obj3 = this.$modifier;

        switch (selectorValue) {
            case 0:

                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 resultBtnClickAction = (Function0) obj3;
                // ResultCtaButton takes the flags before the composer and the callback last,
                // unlike the other three targets.
                ComplaintResultContentKt.ResultCtaButton(value, i, composer, resultBtnClickAction);
                return Unit.INSTANCE;
            case 1:

                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationItemUiKt.TitleWithBadge((String) obj3, value, composer, i3);
                return Unit.INSTANCE;
            case 2:

                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VasLandingScreenKt.VasBottomAppBar(value, (Function1) obj3, composer, i4);
                return Unit.INSTANCE;
            // Selector 3 and any value outside 0 to 2 land here, so the stored object must be a
            // List.
            default:

                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VasActivateTopBarKt.TabIndicator(value, (List) obj3, composer, i5);
                return Unit.INSTANCE;
        }
    }
}
