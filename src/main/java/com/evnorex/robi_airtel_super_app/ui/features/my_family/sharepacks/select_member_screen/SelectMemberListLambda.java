/*
 * Captures the arguments of one SelectMemberList call so Compose can run that call again when its
 * scope recomposes. The constructor stores the contact, five flags, an action, the member list and
 * two bit masks. invoke takes the composer Compose passes in, replays SelectMemberList with the
 * stored values and returns Unit. The second invoke argument is not read; the stored masks are
 * used instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.model.Contact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectMemberListLambda implements Function2 {
    public final Contact contact;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onAction;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final List members;
    public final int changed;
    public final int defaults;

    public SelectMemberListLambda(Contact contact, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onAction, boolean fourthFlag, boolean fifthFlag, List members, int changed, int defaults) {
        this.contact = contact;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.members = members;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Before the restarted call, changed | 1 sets the lowest bit of the stored mask and
        // updateChangedFlags rewrites it. defaults goes through untouched, so parameters omitted
        // in the first call stay omitted.
        SelectMemberScreenKt.SelectMemberList(this.contact, this.firstFlag, this.secondFlag, this.thirdFlag, this.onAction, this.fourthFlag, this.fifthFlag, this.members, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
