/*
 * Click handler that passes its stored ProductCardUiData to the one-argument onSelect callback and
 * returns Unit. All four branches of the switch make the same call, so the value of kind does not
 * change what happens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCardClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    /**
     * Held by reference and passed unchanged, so a null card reaches onSelect as null.
     */
    public final ProductCardUiData cardData;

    public ProductCardClickAction(Function1 onSelect, ProductCardUiData cardData, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.cardData = cardData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.cardData);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.cardData);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(this.cardData);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.cardData);
                return Unit.INSTANCE;
        }
    }
}
