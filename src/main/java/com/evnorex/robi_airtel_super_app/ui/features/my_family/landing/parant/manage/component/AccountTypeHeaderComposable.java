/*
 * Stores the arguments of an AccountTypeHeaderComponent call and replays them when invoked with a
 * Composer. The two resource ints, the selection and expansion switches, the two click callbacks
 * and a single flag word are forwarded in constructor order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountTypeHeaderComposable implements Function2 {
    public final int $backgroundRes;
    public final int $crownRes;
    public final int $flags;
    public final boolean $isParentAccountSelected;
    public final boolean $isExpanded;
    public final Function0 $onExpandClick;
    public final Function0 $onParentHeaderClick;

    /**
     * backgroundRes and crownRes are both ints and sit side by side, so swapping them here or in
     * invoke would compile yet pass each value into the other's slot.
     */
    public AccountTypeHeaderComposable(boolean isParentAccountSelected, int backgroundRes, int crownRes,
            boolean isExpanded, Function0 onParentHeaderClick, Function0 onExpandClick, int flags) {
        this.$isParentAccountSelected = isParentAccountSelected;
        this.$backgroundRes = backgroundRes;
        this.$crownRes = crownRes;
        this.$isExpanded = isExpanded;
        this.$onParentHeaderClick = onParentHeaderClick;
        this.$onExpandClick = onExpandClick;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flag word has its lowest bit set before it goes through
        // RecomposeScopeImplKt.a. For flags 4 the value sent is 5.
        AccountTypeHeaderComponentKt.AccountTypeHeaderComponent(this.$isParentAccountSelected, this.$backgroundRes, this.$crownRes, this.$isExpanded, this.$onParentHeaderClick, this.$onExpandClick, composer, RecomposeScopeImplKt.a(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
