/*
 * Captures the arguments for one of two composable calls and, when invoked with a Composer, makes
 * that call with them and returns Unit. The variant field is fixed by whichever constructor ran,
 * and it picks the target: 0 calls BannerKt.Banner, and anything else calls
 * DashboardScectionsKt.SectionList. The data field is shared by both targets and holds
 * PaddingValues for variant 0 or a List for variant 1, so the casts in invoke depend on the
 * constructor and the variant agreeing.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.dashboard.DashboardScectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BannerSectionLambda implements Function2 {
    public final int variant;
    public final Function3 content;
    public final Modifier modifier;
    public final float firstDp;
    public final float secondDp;
    /**
     * Typed as Object because it carries PaddingValues for the Banner variant and a List for the
     * SectionList variant.
     */
    public final Object data;
    public final int changed;

    public BannerSectionLambda(float firstDp, float secondDp, Modifier modifier, PaddingValues paddingValues, ComposableLambdaImpl content, int changed) {
        this.variant = 0;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.modifier = modifier;
        this.data = paddingValues;
        this.content = content;
        this.changed = changed;
    }

    public BannerSectionLambda(Modifier modifier, float firstDp, float secondDp, List list, Function3 content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.data = list;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets the lowest bit of the stored mask before updateChangedFlags, so a changed of 4
        // becomes 5 and a changed of 5 stays 5; the result is passed to the target as its flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int variant = this.variant;
        Function3 content = this.content;
        Object data = this.data;
        float secondDp = this.secondDp;
        float firstDp = this.firstDp;
        Modifier modifier = this.modifier;
        // The second argument only has to be a non-null Integer to pass the check below; its value
        // is never read, and the stored changed mask is used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                BannerKt.Banner(firstDp, secondDp, modifier, (PaddingValues) data, (ComposableLambdaImpl) content, composer, flags);
                return Unit.INSTANCE;
            default:
                DashboardScectionsKt.SectionList(modifier, firstDp, secondDp, (List) data, content, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
