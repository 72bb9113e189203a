/*
 * Re-invokes one of five screen composables when Compose restarts their scope, replaying the
 * arguments captured from the first call. One set of loosely typed fields serves every target:
 * each switch case casts them back to the types its target expects and passes them in that
 * target's own order. classId picks the target: 0 is AutoPayCompletePageScreen, 1
 * SubscriptionItemRow, 2 EmailPromptForEBillContent, 3 OffersItemContent, and any other value
 * SimDetailContent. Each constructor fills the fields in the layout its cases read.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanSubscriptionItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component.EmailPromptForEBillContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersItemComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimDetailUiModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPaySuccessCardComposable implements Function2 {
    // Selects which composable this shared restart lambda re-invokes.
    public final int classId;
    /**
     * Modifier, passed first in every branch.
     */
    public final Modifier $this_AutoPayCompletePageScreen;
    /**
     * Main model or text: card model, subscription item, String, PackData or SimDetailUiModel,
     * depending on classId.
     */
    public final Object $isSelected;
    /**
     * Holds a Function0, Float, Function1, OffersViewModel or Function0 for classes 0 to 4
     * respectively.
     */
    public final Object $item;
    /**
     * Holds a Function0, Integer, String, String or List depending on classId.
     */
    public final Object $isSelectedBySlotKey;
    public final boolean $flag;
    public final boolean $isSelectionEnabled;
    /**
     * Typed as the Function base type because class 0 casts it to Function0 and the others to
     * Function1.
     */
    public final Function $onAction;
    /**
     * Changed bits of the first call; each case ORs in 1 to force the re-call.
     */
    public final int changed;

    /**
     * classId comes from the caller, but this constructor only suits classes 2 and 3, the only
     * cases that read $isSelectedBySlotKey as a String and $onAction as a Function1. Any other
     * classId would fail a cast in invoke, for instance case 1 casting the String to Integer.
     */
    public AutoPaySuccessCardComposable(Modifier modifier, Object obj, Object obj2, boolean z2, String str, boolean z3, Function1 function1, int i2, int i3) {
        this.classId = i3;
        this.$this_AutoPayCompletePageScreen = modifier;
        this.$isSelected = obj;
        this.$item = obj2;
        this.$flag = z2;
        this.$isSelectedBySlotKey = str;
        this.$isSelectionEnabled = z3;
        this.$onAction = function1;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Class 0 reads $item and $isSelectedBySlotKey as the first two Function0
                // callbacks and $onAction as the third, filled by the constructor below.
                AutoPayCompletePageScreenKt.AutoPayCompletePageScreen(this.$this_AutoPayCompletePageScreen, (AutoPayItemCardUIModel) this.$isSelected, (Function0) this.$item, (Function0) this.$isSelectedBySlotKey, this.$flag, (Function0) this.$onAction, this.$isSelectionEnabled, composer, a2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Class 1 passes the Float and Integer from $item and $isSelectedBySlotKey, then
                // both booleans and the Function1 callback.
                EasyPlanSubscriptionItemKt.SubscriptionItemRow(this.$this_AutoPayCompletePageScreen, (SubscriptionsResponse.SubscriptionItem) this.$isSelected, (Float) this.$item, (Integer) this.$isSelectedBySlotKey, this.$flag, this.$isSelectionEnabled, (Function1) this.$onAction, composer2, a3);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Class 2 puts $flag before the second String and $isSelectionEnabled after it,
                // matching the order the 9-argument constructor stores them in.
                EmailPromptForEBillContentKt.EmailPromptForEBillContent(this.$this_AutoPayCompletePageScreen, (String) this.$isSelected, (Function1) this.$item, this.$flag, (String) this.$isSelectedBySlotKey, this.$isSelectionEnabled, (Function1) this.$onAction, composer3, a4);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Class 3 shares class 2's layout, except that $item carries an OffersViewModel
                // instead of a callback.
                OffersItemComposableKt.OffersItemContent(this.$this_AutoPayCompletePageScreen, (PackData) this.$isSelected, (OffersViewModel) this.$item, this.$flag, (String) this.$isSelectedBySlotKey, this.$isSelectionEnabled, (Function1) this.$onAction, composer4, a5);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The last branch passes both booleans before the model, then the List, the
                // Function1 and finally the Function0 held in $item.
                SimDetailContentKt.SimDetailContent(this.$this_AutoPayCompletePageScreen, this.$flag, this.$isSelectionEnabled, (SimDetailUiModel) this.$isSelected, (List) this.$isSelectedBySlotKey, (Function1) this.$onAction, (Function0) this.$item, composer5, a6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId 0 and maps the three Function0 callbacks onto $item, $isSelectedBySlotKey and
     * $onAction, in the order case 0 passes them on.
     */
    public AutoPaySuccessCardComposable(Modifier modifier, AutoPayItemCardUIModel autoPayItemCardUIModel, Function0<Unit> function0, Function0<Unit> function02, boolean z2, Function0<Unit> function03, boolean z3, int i2) {
        this.classId = 0;
        this.$this_AutoPayCompletePageScreen = modifier;
        this.$isSelected = autoPayItemCardUIModel;
        this.$item = function0;
        this.$isSelectedBySlotKey = function02;
        this.$flag = z2;
        this.$onAction = function03;
        this.$isSelectionEnabled = z3;
        this.changed = i2;
    }

    /**
     * Fixes classId 1; the Float and Integer go to $item and $isSelectedBySlotKey, where case 1
     * casts them back.
     */
    public AutoPaySuccessCardComposable(Modifier modifier, SubscriptionsResponse.SubscriptionItem subscriptionItem, Float f2, Integer num, boolean z2, boolean z3, Function1 function1, int i2) {
        this.classId = 1;
        this.$this_AutoPayCompletePageScreen = modifier;
        this.$isSelected = subscriptionItem;
        this.$item = f2;
        this.$isSelectedBySlotKey = num;
        this.$flag = z2;
        this.$isSelectionEnabled = z3;
        this.$onAction = function1;
        this.changed = i2;
    }

    /**
     * Fixes classId 4, which the default case handles; here $item stores the Function0 and
     * $isSelectedBySlotKey the List.
     */
    public AutoPaySuccessCardComposable(Modifier modifier, boolean z2, boolean z3, SimDetailUiModel simDetailUiModel, List list, Function1 function1, Function0 function0, int i2) {
        this.classId = 4;
        this.$this_AutoPayCompletePageScreen = modifier;
        this.$flag = z2;
        this.$isSelectionEnabled = z3;
        this.$isSelected = simDetailUiModel;
        this.$isSelectedBySlotKey = list;
        this.$onAction = function1;
        this.$item = function0;
        this.changed = i2;
    }
}
