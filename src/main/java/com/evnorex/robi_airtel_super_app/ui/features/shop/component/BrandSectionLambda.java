/*
 * Re-invokes one of two BrandSectionKt composables with a stored item and modifier whenever
 * Compose calls it with a Composer and an Integer. A variant of 0 picks BrandItem and any other
 * value picks BrandListItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrandSectionLambda implements Function2 {
    public final int variant;
    public final ShopItemResponse item;
    public final Modifier modifier;
    /**
     * These are the flags given as the constructor's third argument. Each invoke ORs in bit 0
     * before calling updateChangedFlags, so a stored 4 reaches the update as 5.
     */
    public final int changed;

    public BrandSectionLambda(ShopItemResponse shopItemResponse, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.item = shopItemResponse;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * The cast throws ClassCastException if obj2 is not an Integer, and getClass throws
     * NullPointerException if it is null, so a bad second argument fails before any composable
     * runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrandSectionKt.BrandItem(this.item, this.modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrandSectionKt.BrandListItem(this.item, this.modifier, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
