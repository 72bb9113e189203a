/*
 * Acts as the restart lambda for SelectMemberContent. It stores all fifteen arguments of one call
 * plus two changed-flag masks, and invoke replays the call with the composer Compose supplies. The
 * first mask gets its lowest bit set before updateChangedFlags, while the second mask only goes
 * through updateChangedFlags. The second invoke argument is ignored, and invoke always returns
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.model.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectMemberScreenLambda implements Function2 {
    public final Contact contact;
    public final boolean firstFlag;
    public final Function0 onAction;
    public final boolean secondFlag;
    public final String firstText;
    public final Function1 firstCallback;
    public final String secondText;
    public final String thirdText;
    public final Function1 secondCallback;
    public final String fourthText;
    public final String fifthText;
    public final Function1 thirdCallback;
    public final String sixthText;
    public final boolean thirdFlag;
    public final Function1 fourthCallback;
    /**
     * Each int mask carries three bits per parameter for up to ten parameters, so fifteen
     * parameters spill into a second mask, changed1.
     */
    public final int changed;
    public final int changed1;

    public SelectMemberScreenLambda(Contact contact, boolean firstFlag, Function0 onAction, boolean secondFlag, String firstText, Function1 firstCallback, String secondText, String thirdText, Function1 secondCallback, String fourthText, String fifthText, Function1 thirdCallback, String sixthText, boolean thirdFlag, Function1 fourthCallback, int changed, int changed1) {
        this.contact = contact;
        this.firstFlag = firstFlag;
        this.onAction = onAction;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.firstCallback = firstCallback;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondCallback = secondCallback;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdCallback = thirdCallback;
        this.sixthText = sixthText;
        this.thirdFlag = thirdFlag;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // Only the first mask gets | 1, because that bit lives in the first int; changed1 is
        // updated without it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are positional and several share a type (the String texts, the Function1
        // callbacks, the booleans), so a swapped pair would still compile and pass the wrong
        // value.
        SelectMemberScreenKt.SelectMemberContent(this.contact, this.firstFlag, this.onAction, this.secondFlag, this.firstText, this.firstCallback, this.secondText, this.thirdText, this.secondCallback, this.fourthText, this.fifthText, this.thirdCallback, this.sixthText, this.thirdFlag, this.fourthCallback, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
