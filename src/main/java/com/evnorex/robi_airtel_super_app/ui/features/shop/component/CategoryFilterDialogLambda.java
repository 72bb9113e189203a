/*
 * Re-runs CategoryFilterDialogKt.CategoryFilterDialog with a stored category list, boolean,
 * dismiss callback and event listener whenever Compose invokes it with a Composer and an Integer.
 * Both switch branches make the same call, so the variant does not change what is shown. The only
 * change from the stored values is that the low bit of the flags is set before updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryFilterDialogLambda implements Function2 {
    public final int variant;
    public final ImmutableList categories;
    public final boolean flag;
    public final Function0 onDismiss;
    public final EventListener eventListener;
    public final int changed;

    /**
     * The fifth argument holds the flags and the sixth the variant. Swapping them would feed the
     * variant number into updateChangedFlags.
     */
    public CategoryFilterDialogLambda(ImmutableList immutableList, boolean z, Function0 function0, EventListener eventListener, int i, int i2) {
        this.variant = i2;
        this.categories = immutableList;
        this.flag = z;
        this.onDismiss = function0;
        this.eventListener = eventListener;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoryFilterDialogKt.CategoryFilterDialog(this.categories, this.flag, this.onDismiss, this.eventListener, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoryFilterDialogKt.CategoryFilterDialog(this.categories, this.flag, this.onDismiss, this.eventListener, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
