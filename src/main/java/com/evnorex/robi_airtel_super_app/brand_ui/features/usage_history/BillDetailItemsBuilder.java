/*
 * Replays one of two parameterless composables on a captured UsageHistoryBrandUi, using the
 * Composer given as the first invoke argument and the stored flags with bit 0 set.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition block for the usage history brand UI composables, selected by index.
public final class BillDetailItemsBuilder implements Function2 {

    public final int index;
    public final UsageHistoryBrandUi brandUi;
    /**
     * Changed flags of the original call; bit 0 is set before updateChangedFlags (for example, 0
     * becomes 1).
     */
    public final int changed;

    public BillDetailItemsBuilder(UsageHistoryBrandUi usageHistoryBrandUi, int changed, int index) {
        this.index = index;
        this.brandUi = usageHistoryBrandUi;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsageHistoryBrandUi brandUi = this.brandUi;
        int changed = this.changed;
        int index = this.index;
        Composer composer = (Composer) obj;
        UsageHistoryBrandUi instance = UsageHistoryBrandUi.INSTANCE;
        // Index 0 calls historyRow; any other value, including negatives, calls UsageHistoryBox.
        switch (index) {
            case 0:
                brandUi.historyRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                brandUi.UsageHistoryBox(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
