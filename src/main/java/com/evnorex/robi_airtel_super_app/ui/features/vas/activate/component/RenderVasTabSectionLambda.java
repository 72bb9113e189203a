/*
 * Captures one RenderVasTabSection call so Compose can run it again. invoke casts its first
 * argument to a Composer and calls the composable with the captured section, both tab maps and the
 * three callbacks. The second argument is ignored, and all three switch branches make the same
 * call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTabSection;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderVasTabSectionLambda implements Function2 {
    /**
     * Change flags from the first call. invoke sets the lowest bit on a copy and runs it through
     * updateChangedFlags, leaving this value unchanged for later reruns.
     */
    public final int $$changed;
    /**
     * Both maps are held by reference, so a rerun sees their current contents rather than a
     * snapshot taken at construction.
     */
    public final Map $detailsByTab;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    public final Function1 $onTabSelected;
    public final VasTabSection $section;
    public final Map $sectionsByTab;
    // Selects the call site variant; every variant renders the same section.
    public final int classId;

    public RenderVasTabSectionLambda(VasTabSection vasTabSection, Map map, Map map2, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.$section = vasTabSection;
        this.$sectionsByTab = map;
        this.$detailsByTab = map2;
        this.$onTabSelected = function1;
        this.$onItemClick = function12;
        this.$onRetry = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // classId 0, 1 and any other value all lead to the same call. For example, classId 5 falls
        // to the default branch and renders the same section.
        switch (this.classId) {
            case 0:
                RenderVasTabSectionKt.RenderVasTabSection(this.$section, this.$sectionsByTab, this.$detailsByTab, this.$onTabSelected, this.$onItemClick, this.$onRetry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                RenderVasTabSectionKt.RenderVasTabSection(this.$section, this.$sectionsByTab, this.$detailsByTab, this.$onTabSelected, this.$onItemClick, this.$onRetry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                RenderVasTabSectionKt.RenderVasTabSection(this.$section, this.$sectionsByTab, this.$detailsByTab, this.$onTabSelected, this.$onItemClick, this.$onRetry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
