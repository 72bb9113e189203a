/*
 * Turns a one-argument callback into a no-argument action that feeds it a constant chosen by
 * classId: a background header, a Boolean, a label string, an enum value or a small integer.
 * Because callback is a raw Function1, nothing here checks the value's type. The caller must pair
 * each classId with a callback that accepts what that branch sends.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component;

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars;
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.EditAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemingOptionCallback implements Function0 {
    // Selects which fixed value is passed to the callback.
    public final int classId;
    public final Function1 callback;

    /**
     * Only stores the two values; the constant is chosen when invoke runs, not here.
     */
    public ThemingOptionCallback(Function1 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Reads the static default background at call time, so a later change to
                // TopAppBars.defaultBackground is what the callback receives.
                BackgroundHeader backgroundHeader = TopAppBars.defaultBackground;
                this.callback.invoke(backgroundHeader);
                return Unit.INSTANCE;
            // Cases 1, 2, 5, 6, 7, 11 and 16 all send FALSE; only 8 and 12 send TRUE.
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(BuyingForType.SELF);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(BuyingForType.OTHERS);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Cases 9 and 10 send the literal strings bad and good.
            case 9:
                this.callback.invoke("bad");
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke("good");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Cases 13 to 15 send the three AzanType values, and 17 to 19 the three EditAction
            // values.
            case 13:
                this.callback.invoke(AzanType.Full);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(AzanType.Short);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(AzanType.Beep);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(EditAction.TITLE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(EditAction.MESSAGE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(EditAction.NAME);
                return Unit.INSTANCE;
            // The ints are autoboxed to Integer before the raw callback sees them: 20 sends 1, 21
            // sends 2.
            case 20:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(2);
                return Unit.INSTANCE;
            // Every other classId, including negatives and anything above 21, sends 3.
            default:
                this.callback.invoke(3);
                return Unit.INSTANCE;
        }
    }
}
