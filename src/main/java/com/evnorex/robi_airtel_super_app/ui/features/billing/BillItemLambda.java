/*
 * Calls DownloadLogo again for one Bill with a Composer, passing the stored bill, the enabled flag
 * and the change flags with the lowest bit set. Both switch branches make the same call, so the
 * stored variant does not change the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillItemLambda implements Function2 {
    // Selects which composable is invoked; both variants call the same one.
    public final int variant;
    public final Bill bill;
    public final boolean enabled;
    public final int changed;

    /**
     * Argument i is the change flags and i2 the variant; a bill with z false still reaches
     * DownloadLogo, which gets the flag as stored.
     */
    public BillItemLambda(Bill bill, boolean z, int i, int i2) {
        this.variant = i2;
        this.bill = bill;
        this.enabled = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // For example, changed 6 becomes 7 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                BillItemUIKt.DownloadLogo(this.bill, this.enabled, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Integer) obj2).intValue();
                BillItemUIKt.DownloadLogo(this.bill, this.enabled, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
