/*
 * Re-runs one of two info-item composables for a stored AccountInfoUiModel. Invoking it with a
 * Composer picks the composable by variant and passes the model, the composer and the stored mask
 * with bit 0 set through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountInfoRenderer implements Function2 {
    public final int variant;
    public final AccountInfoUiModel infoModel;
    public final int changed;

    public AccountInfoRenderer(AccountInfoUiModel infoModel, int changed, int variant) {
        this.variant = variant;
        this.infoModel = infoModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Variant 0 renders AccountDetailInfoItem. Any other value renders AccountInfoItemUi. Both
        // receive the same model and the same adjusted mask, so only the composable that is called
        // differs.
        switch (this.variant) {
            case 0:
                AccountDetailComponentKt.AccountDetailInfoItem(this.infoModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AccountInfoItemUiKt.AccountInfoItemUi(this.infoModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
