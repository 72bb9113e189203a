/*
 * Serves as several unrelated zero-argument callbacks in one class, with the callback chosen by
 * the variant given to the constructor. Depending on the variant, it returns Unit, returns null,
 * throws an IllegalStateException naming LocalSavedStateRegistryOwner, or returns a serializer
 * from one of three response types.
 */
package com.skydoves.landscapist.glide;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AlertType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final int a;

    public d(int variant) {
        this.a = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                // This variant reads the static field and then returns null whatever its value.
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = LocalGlideProviderKt.a;
                return null;
            }
            case 2: {
                ProvidableCompositionLocal providableCompositionLocal = LocalSavedStateRegistryOwnerKt.a;
                // This variant throws every time it runs, so any call through it reports that no
                // saved-state registry owner was provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
            }
            case 3: {
                return PurchaseResponse.childSerializer();
            }
            case 4: {
                return AlertType.enumSerializer();
            }
            // The default branch covers every value not listed, including negative values and
            // values above 4.
            default: {
                return EasyPlanPurchaseResponse.childSerializer();
            }
        }
    }
}
