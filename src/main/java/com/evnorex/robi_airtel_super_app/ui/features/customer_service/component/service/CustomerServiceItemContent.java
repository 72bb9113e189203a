/*
 * Stores a CustomerServiceUiModel with a flag word and, when called with a Composer, redraws one
 * part of the service item for that model, chosen by the variant set at construction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service;

public final class CustomerServiceItemContent implements kotlin.jvm.functions.Function2 {
    // 0: item image, otherwise item texts.
    public final int $variant;
    public final com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel $model;
    public final int $$changed;

    public CustomerServiceItemContent(com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel customerServiceUiModel, int changed, int variant) {
        $variant = variant;
        $model = customerServiceUiModel;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the generic Function2 invoke exists here, so the composer cast and the flag
        // handling happen inline.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changed).intValue();
        switch ($variant) {
            case 0:
                // Each branch sets the low bit of the stored flag word and normalizes it before
                // passing it along with the model.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceItemUiKt.itemImage($model, currentComposer, updatedChanged);
                break;
            default:
                int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceItemUiKt.itemTexts($model, currentComposer, updatedChanged2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
