/*
 * Replays one of three Compose functions that take a Modifier and a List, chosen by index, passing
 * two int flag words and the Composer from the first invoke argument. Which flag gets bit 0 set
 * and goes through updateChangedFlags depends on the branch: primaryFlags for the subscription
 * list, secondaryFlags for the two OTT composables.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.OttCarouselKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.OttIconsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierListComposable implements Function2 {
    public final int index;

    public final Modifier modifier;

    public final List list;

    /**
     * For index 0 this word is forced and updated; for the other indices it is passed through
     * unchanged.
     */
    public final int primaryFlags;

    /**
     * The reverse of primaryFlags: unchanged for index 0, forced with bit 0 and updated for the
     * other indices.
     */
    public final int secondaryFlags;

    public ModifierListComposable(Modifier modifier, List list, int primaryFlags, int secondaryFlags, int index) {
        this.index = index;
        this.modifier = modifier;
        this.list = list;
        this.primaryFlags = primaryFlags;
        this.secondaryFlags = secondaryFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The next statement only casts the second argument to Number; its value is never read,
        // and a non-Number throws ClassCastException.
        final int index = this.index;
        ((Number) obj2).getClass();
        Modifier modifier = this.modifier;
        List list = this.list;
        int primaryFlags = this.primaryFlags;
        int secondaryFlags = this.secondaryFlags;
        Composer composer = (Composer) obj;
        switch (index) {
            case 0:
                EasyPlanSubcriptionSectionKt.EasyPlanSubcriptionList(RecomposeScopeImplKt.updateChangedFlags(primaryFlags | 1), secondaryFlags, composer, modifier, list);
                return Unit.INSTANCE;
            case 1:
                OttCarouselKt.OttCarousel(primaryFlags, RecomposeScopeImplKt.updateChangedFlags(secondaryFlags | 1), composer, modifier, list);
                return Unit.INSTANCE;
            default:
                OttIconsKt.OttIcons(primaryFlags, RecomposeScopeImplKt.updateChangedFlags(secondaryFlags | 1), composer, modifier, list);
                return Unit.INSTANCE;
        }
    }
}
