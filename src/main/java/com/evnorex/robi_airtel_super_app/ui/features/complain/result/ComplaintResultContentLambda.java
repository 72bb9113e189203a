/*
 * Restart lambda for ComplaintResultContent. It keeps every argument of one call plus that call's
 * two changed-flag ints, and when the Compose runtime invokes it with a Composer, it repeats the
 * call with the same values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComplaintResultContentLambda implements Function2 {

    public final Modifier modifier;
    /**
     * iconRes and backgroundRes are boxed Integers, so unlike the three int resource ids they can
     * hold null. They are forwarded as they are.
     */
    public final Integer iconRes;
    public final Integer backgroundRes;
    public final int titleRes;
    public final int descriptionRes;
    public final int buttonTextRes;
    public final Function0 onButtonClick;
    public final int changed;
    public final int changed1;

    public ComplaintResultContentLambda(Modifier modifier, Integer iconRes, Integer backgroundRes, int titleRes,
            int descriptionRes, int buttonTextRes, Function0 onButtonClick, int changed, int changed1) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.buttonTextRes = buttonTextRes;
        this.onButtonClick = onButtonClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and checked with getClass(), so a null or non-Integer
        // value throws. Its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Only the first flags word gets bit 0 set. changed1 is forwarded untouched as the last
        // argument.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComplaintResultContentKt.ComplaintResultContent(modifier, iconRes, backgroundRes, titleRes, descriptionRes,
                buttonTextRes, onButtonClick, composer, updatedChanged, changed1);
        return Unit.INSTANCE;
    }
}
