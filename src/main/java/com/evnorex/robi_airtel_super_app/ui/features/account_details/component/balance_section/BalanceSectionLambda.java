/*
 * Holds the modifier, spacing, padding, header and content of one BalanceSection call and repeats
 * that call with a supplied Composer. header and content are two-argument functions that are
 * stored and passed on as given, so BalanceSection decides when they run.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceSectionLambda implements Function2 {
    public BalanceSectionLambda(Modifier modifier, float spacing, PaddingValues contentPadding, Function2 header, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.contentPadding = contentPadding;
        this.header = header;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casting obj to Composer and unboxing obj2 throw on a wrong type or a null Integer, and
     * obj2's value is dropped. Only changedFlags is altered: 1 is OR-ed in and the result goes
     * through updateChangedFlags.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BalanceSectionKt.BalanceSection(modifier, spacing, contentPadding, header, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public final int changedFlags;
    public final int defaultFlags;
    public final Function2 content;
    public final PaddingValues contentPadding;
    public final Function2 header;
    public final Modifier modifier;
    public final float spacing;
}
