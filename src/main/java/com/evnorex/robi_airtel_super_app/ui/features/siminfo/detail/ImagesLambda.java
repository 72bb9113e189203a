/*
 * Draws one Images value through a composable chosen by the variant whenever Compose invokes it
 * with a Composer and an Integer. A variant of 0 gives CarrierLogo, 1 gives SimAdvantageImage, and
 * any other value gives OfferImage. Each path first passes the stored flags, with bit 0 set,
 * through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagesLambda implements Function2 {
    public final int variant;
    public final Images images;
    public final int changed;

    /**
     * The second argument is the flags and the third the variant. For example, new
     * ImagesLambda(img, 0, 1) shows SimAdvantageImage, with flags 0 turned into 1 before the
     * update.
     */
    public ImagesLambda(Images images, int i, int i2) {
        this.variant = i2;
        this.images = images;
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
                MsisdnCardComponentKt.CarrierLogo(this.images, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimAdvantageItemUIKt.SimAdvantageImage(this.images, composer, updatedChanged2);
                return Unit.INSTANCE;
            default:
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferPopUpKt.OfferImage(this.images, composer, updatedChanged3);
                return Unit.INSTANCE;
        }
    }
}
