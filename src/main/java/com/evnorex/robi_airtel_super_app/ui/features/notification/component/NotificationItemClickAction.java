/*
 * Defers a click callback: invoke passes the stored NotificationUiModel to the stored Function1,
 * discards what it returns and returns Unit. All three branches do the same thing, so the variant
 * number never changes behavior.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationItemClickAction implements Function0 {
    public final int variant;
    public final NotificationUiModel $item;
    public final Function1 $onClick;

    /**
     * Argument order is callback, item, variant; a null callback makes invoke throw
     * NullPointerException.
     */
    public NotificationItemClickAction(Function1 function1, NotificationUiModel notificationUiModel, int i) {
        this.variant = i;
        this.$onClick = function1;
        this.$item = notificationUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onClick.invoke(this.$item);
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(this.$item);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$item);
                return Unit.INSTANCE;
        }
    }
}
