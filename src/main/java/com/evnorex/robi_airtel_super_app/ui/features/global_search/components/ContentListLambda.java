/*
 * Callable that re-runs one of two composables with values captured at construction. The
 * Modifier-first constructor sets variant 0, which calls SearchResultListKt.SearchResultList. The
 * String-first constructor sets variant 1, which calls AddNewContactComponentKt.AddNumberCard.
 * Both paths take the composer from the first invoke argument, pass the same modifier, query and
 * callback, and derive the changed flags from the stored mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContactComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentListLambda implements Function2 {
    // Selects which composable this lambda re-invokes
    public final int variant;
    /**
     * Bit mask captured at creation. invoke sets bit 1 before calling updateChangedFlags, so a
     * stored 0 is passed as 1 and a stored 6 as 7.
     */
    public final int changed;
    public final Modifier modifier;
    public final String query;
    public final Function1 callback;

    public ContentListLambda(Modifier modifier, String str, Function1 function1, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.query = str;
        this.callback = function1;
        this.changed = i;
    }

    /**
     * The argument order differs from the first constructor only to pick variant 1; the same four
     * fields are filled.
     */
    public ContentListLambda(String str, Function1 function1, Modifier modifier, int i) {
        this.variant = 1;
        this.query = str;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                Modifier modifier = this.modifier;
                String str = this.query;
                SearchResultListKt.SearchResultList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, modifier, str, this.callback);
                return Unit.INSTANCE;
            // Reached by any variant other than 0, though the two constructors only ever set 0 or
            // 1.
            default:
                Composer composer2 = (Composer) obj;
                Function1 function1 = this.callback;
                Modifier modifier2 = this.modifier;
                AddNewContactComponentKt.AddNumberCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, modifier2, this.query, function1);
                return Unit.INSTANCE;
        }
    }
}
