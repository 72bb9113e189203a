/*
 * Captures the arguments of one RobiShopSection call (modifier, spacing, title, link, click
 * callback and change flags) and replays them when invoked with a Composer, in the parameter order
 * RobiShopSection expects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RobiShopLinkLambda implements Function2 {
    public final Modifier $modifier;
    public final float $spacing;
    public final String $title;
    public final Link $link;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    public RobiShopLinkLambda(Modifier modifier, float spacing, String title, Link link, Function0<Unit> onClick, int changed) {
        this.$modifier = modifier;
        this.$spacing = spacing;
        this.$title = title;
        this.$link = link;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        String title = $title;
        Link link = $link;
        Function0<Unit> onClick = $onClick;
        RobiShopSectionKt.RobiShopSection($modifier, $spacing, title, link, onClick, composer, changed);
        return Unit.INSTANCE;
    }

}
