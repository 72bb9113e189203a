/*
 * Re-runs one of eight text-plus-modifier composables with arguments captured at construction, so
 * a Composer can call it later as a plain two-argument function. The variant field picks the
 * target in invoke, and it is either passed in explicitly or fixed by whichever constructor
 * overload is used. Each branch casts the first argument to Composer, checks that the second is an
 * Integer, refreshes the stored change mask with bit 0 set through updateChangedFlags, and returns
 * Unit. Every field is final, so one instance always repeats the same call.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleKt;
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.goongoon.GoonGoonLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.TimerKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.ConversionRateKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.VasManageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarryForwardComposeLambda implements Function2 {
    // Selects which composable is re-invoked.
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final int value;
    /**
     * For variants 4 and 5 the roles of value and flags swap: flags becomes the change mask and
     * value is passed as an ordinary argument. In every other variant value is the mask and flags
     * is passed through untouched.
     */
    public final int flags;

    /**
     * General constructor that takes the variant explicitly; the three overloads below differ from
     * it, and from each other, only in parameter order, and each one fixes its own variant.
     */
    public CarryForwardComposeLambda(Modifier modifier, String text, int value, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // OR-ing 1 sets bit 0 of the mask before updateChangedFlags adjusts it, and
                // Compose reads that bit as a forced recomposition; for example a stored mask of 6
                // goes in as 7. The cast of obj2 that follows only checks its type, and the value
                // is discarded.
                int badgeChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                CarryForwardBadgeKt.CarryForwardBadge(badgeChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 1:
                int titleChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                FeatureTitleKt.FeatureTitle(titleChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 2:
                int pickerChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                ContactPickerScreenKt.ContactPickerText(pickerChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 3:
                int landingChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                GoonGoonLandingScreenKt.GoonGoonLandingScreen(landingChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 4:
                // Here flags, not value, carries the change mask, and value goes into the first
                // parameter of TimeUnitBox.
                int timerChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Integer) obj2).getClass();
                TimerKt.TimeUnitBox(this.value, timerChanged, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 5:
                int chipChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Integer) obj2).getClass();
                MyFamilyPackKt.IconTextChip(this.value, chipChanged, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            case 6:
                int rateChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                ConversionRateKt.ConversionRate(rateChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
            // Reached for variant 7 and for any other value outside 0 to 6, including negatives.
            default:
                int vasChanged = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((Integer) obj2).getClass();
                VasManageScreenKt.VasManageText(vasChanged, this.flags, (Composer) obj, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 6, the ConversionRate branch, when a String comes first.
     */
    public CarryForwardComposeLambda(String text, Modifier modifier, int value, int flags) {
        this.variant = 6;
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Fixes variant 4, TimeUnitBox, when the int comes first; here flags must hold the change
     * mask.
     */
    public CarryForwardComposeLambda(int value, String text, Modifier modifier, int flags) {
        this.variant = 4;
        this.value = value;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Fixes variant 5, IconTextChip, when Modifier and then int come first; as with variant 4,
     * flags is the mask.
     */
    public CarryForwardComposeLambda(Modifier modifier, int value, String text, int flags) {
        this.variant = 5;
        this.modifier = modifier;
        this.value = value;
        this.text = text;
        this.flags = flags;
    }
}
