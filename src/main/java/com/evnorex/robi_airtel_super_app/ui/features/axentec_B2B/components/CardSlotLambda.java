/*
 * Adapts one of four composable calls to the two-argument (Composer, Integer) function shape, so
 * that a stored modifier, click callback and two ints can be replayed later into the same call.
 * The selector field picks the target: 0 calls CorporateBanner, 1 calls CsoNoOfferCard, 2 calls
 * LowBalanceRow, and any other value calls PassportUploadButton. Every field is set once in a
 * constructor and is only read in invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoNoOfferCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportFetchContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardSlotLambda implements Function2 {
    public final int $$changed;
    public final Function0<Unit> $onClick;
    public final Modifier $modifier;
    public final int $$changed1;
    public final int selector;

    /**
     * This constructor always sets selector to 2, so an instance built here can only replay
     * LowBalanceRow; use the five-argument constructor to reach the other targets.
     */
    public CardSlotLambda(Modifier modifier, Function0<Unit> function, int changed, int changed1) {
        selector = 2;
        $$changed = changed;
        $modifier = modifier;
        $onClick = function;
        $$changed1 = changed1;
    }

    public CardSlotLambda(Modifier modifier, Function0<Unit> function, int changed, int changed1, int selector) {
        this.selector = selector;
        $modifier = modifier;
        $onClick = function;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                // Bit 0 of the stored flags is set before updateChangedFlags, and the result goes
                // in the first int slot while $$changed1 passes through unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Function0 function0 = $onClick;
                CorporateBannerKt.CorporateBanner(changed, $$changed1, composer, $modifier, function0);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Function0 function02 = $onClick;
                CsoNoOfferCardKt.CsoNoOfferCard(changed2, $$changed1, composer, $modifier, function02);
                return Unit.INSTANCE;
            case 2:
                // In this variant the second int carries the change flags
                int changed3 = RecomposeScopeImplKt.updateChangedFlags($$changed1 | 1);
                Function0 function03 = $onClick;
                AccountInfoItemUiKt.LowBalanceRow($$changed, changed3, composer, $modifier, function03);
                return Unit.INSTANCE;
            // Any selector other than 0, 1 or 2, for example 3 or -1, lands here.
            default:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Function0 function04 = $onClick;
                PassportFetchContentKt.PassportUploadButton(changed4, $$changed1, composer, $modifier, function04);
                return Unit.INSTANCE;
        }
    }

}
