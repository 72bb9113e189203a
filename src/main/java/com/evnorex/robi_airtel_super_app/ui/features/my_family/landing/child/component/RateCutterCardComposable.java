/*
 * Replays one of two rate-cutter composables with a captured model: kind 0 draws RateCutterCard,
 * and any other kind draws RateCutterSummary. Both pass the captured changed mask with bit 0 set
 * through updateChangedFlags, as a recompose restart lambda does.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.FamilyMembersEditableCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RateCutterCardComposable implements Function2 {
    /**
     * 0 selects the card; every other value selects the summary.
     */
    public final int kind;
    public final RateCutterUiModel model;
    /**
     * The changed bitmask captured from the original call; it is reused on every replay.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RateCutterCardKt.RateCutterCard(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                FamilyMembersEditableCardKt.RateCutterSummary(this.model, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }

    /**
     * The argument order is model, then changed, then kind.
     */
    public RateCutterCardComposable(RateCutterUiModel rateCutterUiModel, int changed, int kind) {
        this.kind = kind;
        this.model = rateCutterUiModel;
        this.changed = changed;
    }
}
