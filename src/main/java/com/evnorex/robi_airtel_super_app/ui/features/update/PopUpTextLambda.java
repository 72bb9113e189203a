/*
 * Re-invokes one of four composables that take a string, using a captured text, when called with a
 * Composer. classId 0 draws HeadingText, 1 draws BodyText, 2 draws BenefitItem, and 3 or any other
 * value draws YoutubePlayerScreen. Every branch sets bit 0 of changed before updateChangedFlags
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.PackBenefitsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.yt_player.YtPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopUpTextLambda implements Function2 {
    public final int changed;
    public final String text;
    // Selects which text composable is rendered.
    public final int classId;

    /**
     * Arguments arrive in the order text, changed, classId. An unknown classId such as 7 falls
     * through to YoutubePlayerScreen rather than failing.
     */
    public PopUpTextLambda(String str, int changed, int classId) {
        this.classId = classId;
        this.text = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                // A stored changed of 8 reaches HeadingText as updateChangedFlags(9).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferPopUpKt.HeadingText(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferPopUpKt.BodyText(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PackBenefitsCardKt.BenefitItem(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 3:
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                YtPlayerScreenKt.YoutubePlayerScreen(this.text, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
