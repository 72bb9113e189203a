/*
 * Opens the link of a carry-forward item's alert button through the given LinkInvoker when run as
 * a no-argument callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.LinkInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarryForwardLinkInvoker implements Function0<Unit> {
    public final int $kind;
    public final LinkInvoker $linkInvoker;
    public final BalanceCards.CarryForward $validity;

    public CarryForwardLinkInvoker(LinkInvoker compose_utilsKt$linkInvoker$invoker$1$1, BalanceCards.CarryForward carryForward, int i) {
        this.$kind = i;
        this.$linkInvoker = compose_utilsKt$linkInvoker$invoker$1$1;
        this.$validity = carryForward;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both branches do the same work, so $kind has no effect on the outcome. getAlert() is
        // dereferenced without a check and must not return null. A missing button becomes a null
        // link handed to openLink.
        switch (this.$kind) {
            case 0:
                Button button = this.$validity.getAlert().getButton();
                this.$linkInvoker.openLink(button != null ? button.getLink() : null);
                return Unit.INSTANCE;
            default:
                Button button2 = this.$validity.getAlert().getButton();
                this.$linkInvoker.openLink(button2 != null ? button2.getLink() : null);
                return Unit.INSTANCE;
        }
    }
}
