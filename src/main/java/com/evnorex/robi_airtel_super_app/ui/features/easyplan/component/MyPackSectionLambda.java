/*
 * Re-runs MyPackSection when called with a Composer and an int, passing the captured section data,
 * size, modifier, item callback, enabled flag and two nested composable lambdas. The captured
 * changed value gets bit 0 set and is passed through updateChangedFlags before the call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyPackSectionLambda implements Function2 {
    public final EasyPlanSectionData sectionData;
    public final float size;
    public final Modifier modifier;
    public final Function1 onItemClick;
    /**
     * The header and footer are themselves Function2 composable lambdas and are handed to
     * MyPackSection as they are.
     */
    public final Function2 headerContent;
    public final boolean enabled;
    public final Function2 footerContent;
    public final int changed;

    public MyPackSectionLambda(EasyPlanSectionData easyPlanSectionData, float f, Modifier modifier, Function1 function1, Function2 function2, boolean z, Function2 function22, int i) {
        this.sectionData = easyPlanSectionData;
        this.size = f;
        this.modifier = modifier;
        this.onItemClick = function1;
        this.headerContent = function2;
        this.enabled = z;
        this.footerContent = function22;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Recomputed on every invoke from the same stored value, so repeated calls pass identical
        // flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MyPackSectionKt.MyPackSection(this.sectionData, this.size, this.modifier, this.onItemClick, this.headerContent, this.enabled, this.footerContent, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
