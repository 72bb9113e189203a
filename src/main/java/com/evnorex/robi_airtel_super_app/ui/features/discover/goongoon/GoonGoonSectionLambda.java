/*
 * Captures a modifier, two texts, a URL and a click handler, and later replays them into one of
 * two composables. The constructor used fixes kind. The label-first constructor sets 0 and replays
 * GoonGoonSectionKt.GoonGoonItem. The modifier-first constructor sets 1 and replays
 * ParentUserLandingContentKt.ProfileHeader. Both targets take the change mask and the Composer
 * first, then the captured values in the same order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GoonGoonSectionLambda implements Function2 {
    /**
     * Set only by the constructors, never passed in, so it is always 0 or 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final String label;
    public final String subtitle;
    public final String url;
    public final Function0 onClick;
    public final int changed;

    /**
     * Modifier-first constructor, whose instances always take the ProfileHeader branch.
     */
    public GoonGoonSectionLambda(Modifier modifier, String label, String subtitle, String url, Function0 onClick, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.url = url;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 forces the call to run. For a captured mask of 0, the value handed to
                // updateChangedFlags is 1.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoonGoonSectionKt.GoonGoonItem(
                        updatedChanged,
                        composer,
                        this.modifier,
                        this.label,
                        this.subtitle,
                        this.url,
                        this.onClick
                );
                return Unit.INSTANCE;
            }
            // Reached only when kind is 1, that is, for instances built with the modifier-first
            // constructor.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ParentUserLandingContentKt.ProfileHeader(
                        updatedChanged,
                        composer,
                        this.modifier,
                        this.label,
                        this.subtitle,
                        this.url,
                        this.onClick
                );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Label-first constructor, whose instances always take the GoonGoonItem branch.
     */
    public GoonGoonSectionLambda(String label, String subtitle, String url, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 0;
        this.label = label;
        this.subtitle = subtitle;
        this.url = url;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
