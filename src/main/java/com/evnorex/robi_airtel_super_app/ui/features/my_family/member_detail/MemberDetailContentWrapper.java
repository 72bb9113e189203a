/*
 * Replays one call to the MemberDetailContent composable, which is how Compose restarts a
 * composable's scope. The constructor captures the call's eleven arguments and two change masks,
 * and invoke forwards them with the Composer it receives. The Integer second argument is cast and
 * otherwise ignored, so passing a non-Integer throws ClassCastException before anything is drawn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberDetailContentWrapper implements Function2 {
    public final Modifier modifier;
    public final String memberName;
    public final String memberPhone;
    public final String memberEmail;
    public final Uri avatarUri;
    /**
     * Held as a primitive long, so unlike the String fields it can never be null.
     */
    public final long memberId;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function0 onRemove;
    public final Function0 onDismiss;
    /**
     * The two change masks from the original call; invoke reads them but never stores the adjusted
     * values back.
     */
    public final int contentFlags;
    public final int stateFlags;

    public MemberDetailContentWrapper(Modifier modifier, String memberName, String memberPhone, String memberEmail,
            Uri avatarUri, long memberId, Function1 onSelect, Function0 onBack, Function0 onEdit,
            Function0 onRemove, Function0 onDismiss, int contentFlags, int stateFlags) {
        this.modifier = modifier;
        this.memberName = memberName;
        this.memberPhone = memberPhone;
        this.memberEmail = memberEmail;
        this.avatarUri = avatarUri;
        this.memberId = memberId;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onDismiss = onDismiss;
        this.contentFlags = contentFlags;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit before the update, e.g. contentFlags 6 (binary 110)
        // becomes 7 (binary 111).
        int updatedContentFlags = RecomposeScopeImplKt.updateChangedFlags(this.contentFlags | 1);
        // The second mask goes through updateChangedFlags without the low bit added.
        int updatedStateFlags = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags);
        Function0 onRemove = this.onRemove;
        Function0 onDismiss = this.onDismiss;
        // Arguments follow the field order, with the composer placed just before the two adjusted
        // masks.
        MemberDetailContentKt.MemberDetailContent(this.modifier, this.memberName, this.memberPhone, memberEmail, avatarUri, this.memberId, this.onSelect, this.onBack, this.onEdit, onRemove, onDismiss, composer, updatedContentFlags, updatedStateFlags);
        return Unit.INSTANCE;
    }
}
