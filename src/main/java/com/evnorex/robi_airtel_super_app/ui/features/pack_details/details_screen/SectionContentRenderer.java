/*
 * Callback that draws one of two section composables, chosen by the constructor that built it. The
 * (List, boolean, Function0, int) constructor sets variant 0, and invoke calls PackDetailsSection.
 * The (Function0, boolean, List, int) constructor sets variant 1, and invoke calls
 * AccountOptionsSection. Both receive the Composer passed in, the stored list, click callback and
 * enabled flag, and the stored change flags with bit 0 set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentRenderer implements Function2 {
    // 0 renders the pack details section, 1 the account card section
    public final int variant;
    public final List items;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * Argument order, not a flag, sets the variant; building through the other constructor changes
     * which section is drawn.
     */
    public SectionContentRenderer(List list, boolean z, Function0 function0, int i) {
        this.variant = 0;
        this.items = list;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before updateChangedFlags; for example, 4
                // becomes 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                PackDetailsScreenKt.PackDetailsSection(changedFlags, composer, this.items, this.onClick, z);
                break;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z2 = this.enabled;
                AccountCardComponentKt.AccountOptionsSection(changedFlags2, composer, this.items, this.onClick, z2);
                break;
        }
        return Unit.INSTANCE;
    }

    public SectionContentRenderer(Function0 function0, boolean z, List list, int i) {
        this.variant = 1;
        this.onClick = function0;
        this.enabled = z;
        this.items = list;
        this.changed = i;
    }
}
