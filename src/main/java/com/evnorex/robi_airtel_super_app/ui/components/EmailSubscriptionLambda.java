/*
 * Serves four no-argument actions picked by caseIndex: set a MutableState to true, read a Boolean
 * state, test the current TabItem, or navigate to the email subscription route. state is stored as
 * Object and cast per case, so the constructor used must match the case.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModelKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailSubscriptionLambda implements Function0 {
    public final int caseIndex;
    public final Object state;
    public final boolean enabled;

    /**
     * Used for cases 0 to 2; state must hold a Boolean for 0 and 1 and a TabItem for 2.
     */
    public EmailSubscriptionLambda(boolean enabled, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.state = state;
    }

    public EmailSubscriptionLambda(NavHostController state, boolean enabled) {
        this.caseIndex = 3;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                if (this.enabled) {
                    ((MutableState) this.state).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                // True only when both enabled and the stored Boolean are true.
                return Boolean.valueOf(this.enabled && ((Boolean)((MutableState)state).getValue()).booleanValue());
            case 2: {
                MutableState state2 = (MutableState) state;
                // A roaming tab passes only when enabled is true; any other tab passes, so for a
                // non-roaming tab enabled is ignored.
                boolean visibleForTab = (OffersViewModelKt.isRoamingTab((TabItem)state2.getValue()) && this.enabled)
                        || !OffersViewModelKt.isRoamingTab((TabItem)state2.getValue());
                TabItem tab = (TabItem) state2.getValue();
                boolean hasSubContent;
                // A tab counts as having content when it has a sub tab or, failing that, non-null
                // filters. A null tab gives false.
                if ((tab != null ? tab.getSubTab() : null) == null) {
                    TabItem tab2 = (TabItem) state2.getValue();
                    hasSubContent = (tab2 != null ? tab2.getFilters() : null) != null;
                } else {
                    hasSubContent = true;
                }
                return Boolean.valueOf(visibleForTab && hasSubContent);
            }
            default:
                RoamingBillRoute.EmailSubscriptionRoute route = new RoamingBillRoute.EmailSubscriptionRoute(this.enabled);
                ((NavHostController) state).navigate(route, null, null);
                return Unit.INSTANCE;
        }
    }
}
