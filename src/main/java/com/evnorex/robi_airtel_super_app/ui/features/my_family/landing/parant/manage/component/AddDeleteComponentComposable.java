/*
 * Serves two different add/delete button composables from one class, chosen by a kind code. Kind 0
 * calls the family-member ActionButton. Every other kind calls the profile accounts tab's
 * AccountAddDeleteComponent. Both receive the same count, index, action callback and flag word.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountAddDeleteComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddDeleteComponentComposable implements Function2 {
    public final int $flags;
    public final int $memberCount;
    public final int $selectedIndex;
    public final int $kind;
    public final Function0 $onAction;

    /**
     * The kind arrives as the last argument, after the flags, while memberCount and selectedIndex
     * come first. Callers must keep this order, since all four are ints.
     */
    public AddDeleteComponentComposable(int i, int i2, Function0 function0, int i3, int i4) {
        this.$kind = i4;
        this.$memberCount = i;
        this.$selectedIndex = i2;
        this.$onAction = function0;
        this.$flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is special. Kinds 1, 2 or any other value take the accounts-tab branch.
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flag word has its low bit set here and in the other branch alike. For flags
                // 2 the call gets 3.
                MemberAddDeleteComponentKt.ActionButton(this.$memberCount, this.$selectedIndex, this.$onAction, composer, RecomposeScopeImplKt.a(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AccountAddDeleteComponentKt.AccountAddDeleteComponent(this.$memberCount, this.$selectedIndex, this.$onAction, composer2, RecomposeScopeImplKt.a(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
