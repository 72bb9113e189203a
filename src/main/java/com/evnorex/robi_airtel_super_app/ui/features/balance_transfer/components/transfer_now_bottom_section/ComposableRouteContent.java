/*
 * Composable restart lambda that renders one of three route-driven sections using the same
 * captured modifier and RechargeRoute.RechargeDestinationRoute. A variant of 0 renders
 * TransferNowBottomSection, 1 renders PayNowBottomSheet and any other value renders PayNowSection.
 * Each call passes the incoming Composer and the stored change flags with bit 0 set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.PayNowBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.PayNowSectionKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRouteContent implements Function2 {
    // Selects which route content composable is rendered.
    public final int variant;
    public final Modifier $modifier;
    /**
     * This field is shared by all three variants, so the balance-transfer section and both pay-now
     * composables take the recharge route type.
     */
    public final RechargeRoute.RechargeDestinationRoute $route;
    /**
     * These flags come from the original call and are reused on every invocation; only bit 0 is
     * changed before use.
     */
    public final int $$changed;

    public ComposableRouteContent(Modifier modifier, RechargeRoute.RechargeDestinationRoute route, int $$changed, int i) {
        this.variant = i;
        this.$modifier = modifier;
        this.$route = route;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.variant) {
            case 0 -> {
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // With a stored value of 0, the flags become 1 before updateChangedFlags adjusts
                // them.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransferNowBottomSectionKt.TransferNowBottomSection(this.$modifier, this.$route, p0, changedFlags);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PayNowBottomSheetKt.PayNowBottomSheet(this.$modifier, this.$route, p02, changedFlags);
                yield Unit.INSTANCE;
            }
            // Any variant other than 0 or 1, including negative values, renders PayNowSection.
            default -> {
                Composer p03 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PayNowSectionKt.PayNowSection(this.$modifier, this.$route, p03, changedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
