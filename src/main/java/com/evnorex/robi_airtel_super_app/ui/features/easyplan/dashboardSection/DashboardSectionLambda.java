/*
 * Re-runs one of four section composables for a captured SectionResponse and Modifier when called
 * with a Composer and an int. The kind field picks the target: 0 calls EasyPlanDashboardSection, 1
 * calls QuickLinks, 2 calls WhatsNewSection, and any other value calls BrandSection. All four
 * callees take the flags, composer, modifier and section in that order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.dashboardSection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinksKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardSectionLambda implements Function2 {
    // Selects which section composable this lambda renders.
    public final int kind;
    public final int changed;
    public final Modifier modifier;
    public final SectionResponse section;

    /**
     * The caller supplies kind; any value above 2 or below 0 reaches BrandSection.
     */
    public DashboardSectionLambda(Modifier modifier, SectionResponse section, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.section = section;
        this.changed = i;
    }

    /**
     * Fixes kind at 3, the BrandSection case. Here section comes before modifier, the reverse of
     * the other constructor.
     */
    public DashboardSectionLambda(SectionResponse section, Modifier modifier, int i) {
        this.kind = 3;
        this.section = section;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The second argument is unboxed but not used; a non-Integer throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags; for example, 0
                // becomes 1.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EasyPlanDashboardSectionKt.EasyPlanDashboardSection(a, composer, this.modifier, this.section);
                return Unit.INSTANCE;
            case 1:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuickLinksKt.QuickLinks(a2, composer, this.modifier, this.section);
                return Unit.INSTANCE;
            case 2:
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WhatsNewSectionKt.WhatsNewSection(a3, composer, this.modifier, this.section);
                return Unit.INSTANCE;
            // This default branch also covers kind 3, the value the second constructor sets.
            default:
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrandSectionKt.BrandSection(a4, composer, this.modifier, this.section);
                return Unit.INSTANCE;
        }
    }
}
