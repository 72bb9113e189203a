/*
 * Captures the arguments of one VasServiceBlockedBottomSheet call so Compose can run it again with
 * a Composer. When invoked, it calls the composable with the same modifier, item, title, flag and
 * three callbacks. The second invoke argument is ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VasServiceBlockedBottomSheetLambda implements Function2 {
    /**
     * Change flags from the original call. Each invoke sets the lowest bit on a copy and passes
     * the result through updateChangedFlags, so the field itself never changes between reruns.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final Function0 $onConfirm;
    public final VasItem $therapy;
    public final String $title;
    public final Modifier $modifier;
    public final Function0 $onCancel;
    // Selects the call site variant; every variant renders the same bottom sheet.
    public final int classId;

    /**
     * The change flags are the second-to-last argument and the classId is the last; swapping them
     * would corrupt both values.
     */
    public VasServiceBlockedBottomSheetLambda(Modifier modifier, VasItem vasItem, String str, boolean z, Function1 function1, Function0 function0, Function0 function02, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$therapy = vasItem;
        this.$title = str;
        this.$enabled = z;
        this.$onClick = function1;
        this.$onConfirm = function0;
        this.$onCancel = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so any classId value, for example 0 or 3, renders
        // the same sheet.
        switch (this.classId) {
            case 0:
                VasServiceBlockedBottomSheetKt.VasServiceBlockedBottomSheet(this.$modifier, this.$therapy, this.$title, this.$enabled, this.$onClick, this.$onConfirm, this.$onCancel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                VasServiceBlockedBottomSheetKt.VasServiceBlockedBottomSheet(this.$modifier, this.$therapy, this.$title, this.$enabled, this.$onClick, this.$onConfirm, this.$onCancel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
