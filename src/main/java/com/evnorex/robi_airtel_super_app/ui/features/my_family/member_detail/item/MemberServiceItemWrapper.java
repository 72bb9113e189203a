/*
 * Replays one of two service item composables with the captured model. invoke draws
 * MemberServiceItem when variant is 0 and MemberServiceItemVariant for any other value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MemberServiceItemWrapper implements Function2 {
    public final int variant;
    public final MemberServiceUiModel model;
    public final int flags;

    

    /**
     * The order differs from the fields: the second argument is stored as flags and the third as
     * variant.
     */
    public MemberServiceItemWrapper(MemberServiceUiModel audits, int called, int bound) {
        this.variant = bound;

        this.model = audits;
        this.flags = called;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
    int i = variant;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();

    switch (i) {
        case 0:
            // Both branches build the mask the same way, e.g. flags 4 becomes 5 before
            // updateChangedFlags.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            MemberServiceItemUiKt.MemberServiceItem(model, composer, changed);
            return Unit.INSTANCE;
        // Any nonzero variant, including a negative one, draws the variant item.
        default:
            int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            MemberServiceItemUiKt.MemberServiceItemVariant(model, composer, changed2);
            return Unit.INSTANCE;
    }
}
}
