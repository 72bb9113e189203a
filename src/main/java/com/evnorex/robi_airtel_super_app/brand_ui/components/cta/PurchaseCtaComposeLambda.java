/*
 * Re-runs one of four composables from values stored when the instance was built; each target
 * takes seven leading arguments plus a Composer, a change mask and a defaults mask. Apart from
 * text, the seven arguments are held as Object, and invoke casts each one to the type its chosen
 * target expects. So the values in first through seventh must match the variant, or invoke throws
 * ClassCastException. Every branch sets bit 0 of the change mask through updateChangedFlags and
 * passes defaults unchanged.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandlerKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.EasyPlanPurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.EasyPlanPurchaseSuccessViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PurchaseCtaComposeLambda implements Function2 {
    // Selects which composable is re-invoked.
    public final int variant;
    /**
     * Cast to Modifier in variant 0 and to Boolean in the other three.
     */
    public final Object first;
    public final String text;
    /**
     * Its type depends on the variant: a TextStyle for variant 0, a String for 1, an ErrorType for
     * 2 and an Offer otherwise.
     */
    public final Object third;
    /**
     * Passed uncast as the fourth argument in variant 1, so any object is accepted there; the
     * other variants cast it to PaddingValues or String.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Stored raw; invoke ORs in 1 before updateChangedFlags, so a stored 8 goes in as 9.
     */
    public final int changed;
    /**
     * Unlike changed, this mask is never updated; it reaches the target exactly as stored.
     */
    public final int defaults;

    public PurchaseCtaComposeLambda(Object first, String text, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer ctaComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // fifth and sixth are cast to Integer, so they may be null here without failing
                // the cast.
                SecondaryCtaKt.SecondaryCta((Modifier) this.first, this.text, (TextStyle) this.third, (PaddingValues) this.fourth, (Integer) this.fifth, (Integer) this.sixth, (Function0) this.seventh, ctaComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer handlerComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                PurchaseStatusHandlerKt.PurchaseStatusHandler((Boolean) this.first, this.text, (String) this.third, this.fourth, (Function1) this.fifth, (ComposableLambdaImpl) this.sixth, (ComposableLambdaImpl) this.seventh, handlerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer easyPlanComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                EasyPlanPurchaseSuccessFailedScreenKt.purchaseSuccessFailedScreen((Boolean) this.first, this.text, (ErrorType) this.third, (String) this.fourth, (String) this.fifth, (EasyPlanPurchaseSuccessResponse) this.sixth, (EasyPlanPurchaseSuccessViewModel) this.seventh, easyPlanComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 lands here, so the slots must then hold the
            // roaming-screen types.
            default:
                Composer roamingComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                RoamingPackPurchaseSuccessFailedKt.PurchaseSuccessFailedScreen((Boolean) this.first, this.text, (Offer) this.third, (String) this.fourth, (String) this.fifth, (PackagePurchaseSuccessResponse) this.sixth, (RoamingPackPurchaseSuccessViewModel) this.seventh, roamingComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
