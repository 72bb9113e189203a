/*
 * Replays one of two NotificationItemUiKt composables as a Function2 over a Composer and an
 * Integer, always returning Unit. Variant 0 calls c and any other variant calls l. Each call gets
 * the stored model, the stored click callback, the Composer, and the stored mask with bit 0 set
 * and passed through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationItemComposable implements Function2 {
    public final int $$changed;
    public final NotificationUiModel $notificationModel;
    public final Function1 $onClick;
    public final int variant;

    /**
     * The mask is the third argument and the variant the fourth; for example, a mask of 2 is
     * passed on as updateChangedFlags(3).
     */
    public NotificationItemComposable(NotificationUiModel notificationUiModel, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.$notificationModel = notificationUiModel;
        this.$onClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationItemUiKt.c(this.$notificationModel, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationItemUiKt.l(this.$notificationModel, this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
