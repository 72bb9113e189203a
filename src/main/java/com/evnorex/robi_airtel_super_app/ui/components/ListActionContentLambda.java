/*
 * Replays one of six button-row or list composables for a Compose restart scope, chosen by
 * classId. Every call gets the same three arguments: a list and two one-argument callbacks. Ids 0
 * to 4 each map to one callee, and any other id falls through to OfferPopUpKt.ButtonRow. No
 * defaults mask is stored, and none of these calls passes one.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignPopupKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.ManageContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredStateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * The list is passed by reference to whichever composable classId picks.
     */
    public final List items;
    public final Function1 onAction;
    public final Function1 onSecondAction;
    public final int changed;

    /**
     * classId is the last argument. Any value other than 0 to 4 selects the OfferPopUp button row.
     */
    public ListActionContentLambda(List items, Function1 onAction, Function1 onSecondAction, int changed, int classId) {
        this.classId = classId;
        this.items = items;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        // The Integer argument is unboxed and dropped. A null there throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask is read once. Every branch sets its lowest bit and passes it through
        // updateChangedFlags.
        int changed = this.changed;
        switch (classId) {
            case 0:
                ButtonsRowKt.ButtonsRow(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                CampaignPopupKt.ButtonRow(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // This branch renders a package list rather than a button row, but it takes the
                // same argument shape as the others.
                ManageContentKt.MyPackageList(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                RoamingBarredStateScreenKt.ButtonsRow(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                GiftPopUpKt.ButtonRow(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any classId not matched above ends here, including negative ones.
            default:
                OfferPopUpKt.ButtonRow(this.items, this.onAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
