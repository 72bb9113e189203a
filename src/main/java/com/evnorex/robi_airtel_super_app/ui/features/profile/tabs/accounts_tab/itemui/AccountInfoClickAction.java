/*
 * Turns a one-argument click callback into a no-argument one. Invoking it calls onClick with the
 * stored AccountInfoUiModel and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountInfoClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final AccountInfoUiModel model;

    public AccountInfoClickAction(Function1 onClick, AccountInfoUiModel model, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so for any variant the result is onClick(model).
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
