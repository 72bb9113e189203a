/*
 * Acts as a Compose restart callback for one of two device action buttons, chosen by classId.
 * Given a composer, it forwards the stored modifier, click callback, enabled flag and changed
 * mask. They go either to NumberMaskButton or to the VoLTE DeviceActionButton.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEDeviceSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceActionContent implements  Function2 {
    // 0: number mask button, otherwise: VoLTE device setting button
    public final int classId;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The last argument, not changedFlags, becomes classId and selects the button.
     */
    public DeviceActionContent(Modifier modifier, boolean enabled, Function0 onClick, int changedFlags, int flags) {
        this.classId = flags;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int classId = this.classId;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (classId) {
            case 0: {
                // Setting the lowest bit of the stored mask before updateChangedFlags follows the
                // Compose convention for forcing a restarted call to recompose. The default branch
                // below does the same.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                NumberMaskButtonKt.NumberMaskButton(
                        changed, composer, $modifier, $onClick, $enabled);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                VoLTEDeviceSettingKt.DeviceActionButton(
                        changed, composer, $modifier, $onClick, $enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
