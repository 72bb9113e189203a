/*
 * Calls a carousel composable again with a stored section, modifier and boolean whenever Compose
 * invokes it with a Composer and an Integer. Variants 0 and 1 both lead to CarousalBannerSection,
 * and any other value leads to CarousalCardSection. The boolean is passed straight through as the
 * third argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarousalSectionLambda implements Function2 {
    public final int variant;
    public final SectionResponse section;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;

    /**
     * The fourth argument becomes the flags and the fifth the variant. For example, new
     * CarousalSectionLambda(s, m, true, 0, 2) renders a card section with flags 0.
     */
    public CarousalSectionLambda(SectionResponse sectionResponse, Modifier modifier, boolean z, int i, int i2) {
        this.variant = i2;
        this.section = sectionResponse;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Setting bit 0 means a stored 0 reaches updateChangedFlags as 1, and a stored 1
                // stays 1.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarousalBannerSectionKt.CarousalBannerSection(this.section, this.modifier, this.flag, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarousalBannerSectionKt.CarousalBannerSection(this.section, this.modifier, this.flag, composer, updatedChanged2);
                return Unit.INSTANCE;
            default:
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarousalCardSectionKt.CarousalCardSection(this.section, this.modifier, this.flag, composer, updatedChanged3);
                return Unit.INSTANCE;
        }
    }
}
