/*
 * Captures the arguments of a single composable call together with an int mask, so the composable
 * can be run again later. invoke(composer, changed) casts the captured slots to the target's
 * parameter types and calls it with the Composer it receives. kind picks one of nine composables:
 * the default branch handles kind 9 and any other value not matched by a case. slot1, slot2,
 * slot3, callback and flag change meaning from kind to kind, and the casts in invoke are the only
 * record of what each holds. Every branch forwards the captured mask as updateChangedFlags(changed
 * | 1), not the int passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestComposablesKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestState;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar.TopMenuBarKt;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.DialogPayBillBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.DeleteMemberPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.UsageInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionItemWithButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.EmailReceiptForSslTransactionCardKt;

import dev.shreyaspatil.capturable.controller.CaptureController;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda; kind selects which composable is called again with the captured arguments.
public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the composable in invoke(). Four constructors hard-code it (3, 5, 6, 7), and three
     * generic ones take it as an argument.
     */
    public final int kind;
    /**
     * The slot fields are untyped so all kinds share them. For example, slot1 is a Modifier in
     * most kinds but a List in kind 5 and a RasaBottomSheetViewModel in kind 7.
     */
    public final Object slot3;
    public final Object slot1;
    public final Object slot2;
    /**
     * Usually a Function0 or Function1, but in kind 0 it is a HomeAppGuiderViewModel and in kind 4
     * a third UsageInfoUiModel.
     */
    public final Object callback;
    /**
     * The single boolean argument of each composable, and its position in the call differs per
     * kind.
     */
    public final boolean flag;
    /**
     * Captured mask that each branch ORs with 1 before passing it through updateChangedFlags as
     * the composable's last argument. For example, 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    /**
     * Layout for targets that take the Modifier first and flag fourth: it fits kind 0
     * (HomeTabGraph) and kind 8 (SubscriptionItemRow).
     */
    public ComposeContentLambda(Modifier modifier, Object slot2, Object slot3, boolean flag, Object callback, int changed, int kind) {
        this.kind = kind;
        this.slot1 = modifier;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 6: a profile tab, where callback receives the tab selection as a Function1.
     */
    public ComposeContentLambda(Modifier slot1, String slot2, boolean flag, ProfileTabs slot3, Function1 callback, int changed) {
        this.kind = 6;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.flag = flag;
        this.slot3 = slot3;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Layout with flag directly after the Modifier: it fits kind 4 (UsageSection) and the default
     * branch (EmailReceiptForSslTransactionCard).
     */
    public ComposeContentLambda(Modifier modifier, boolean flag, Object slot2, Object slot3, Object callback, int changed, int kind) {
        this.kind = kind;
        this.slot1 = modifier;
        this.flag = flag;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 7: here flag follows callback, matching GiftThanksButtonSection's parameter order.
     */
    public ComposeContentLambda(RasaBottomSheetViewModel slot1, String slot2, CaptureController slot3, Function0 callback, boolean flag, int changed) {
        this.kind = 7;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Layout where the Modifier is the fourth argument: it fits kind 1 (ChestCard) and kind 2
     * (TopMenuBar).
     */
    public ComposeContentLambda(Object slot2, Object slot3, boolean flag, Modifier modifier, Function callback, int changed, int kind) {
        this.kind = kind;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.flag = flag;
        this.slot1 = modifier;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 3: here the Modifier comes last and slot3 holds a Float.
     */
    public ComposeContentLambda(String slot2, Float slot3, boolean flag, Function0 callback, Modifier slot1, int changed) {
        this.kind = 3;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.flag = flag;
        this.callback = callback;
        this.slot1 = slot1;
        this.changed = changed;
    }

    /**
     * Kind 5: here there is no Modifier, slot1 is a List, and slot2, slot3 and callback are three
     * Function0 handlers.
     */
    public ComposeContentLambda(boolean flag, List slot1, Function0 slot2, Function0 slot3, Function0 callback, int changed) {
        this.kind = 5;
        this.flag = flag;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * The runtime's changed argument is unboxed but not used, and the first argument must be a
     * Composer or the cast fails.
     */
    @Override
    public final Object invoke(Object composerCall, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer $this$NavControllerHomeTabExt = (Composer)composerCall;
                ((Integer)changed).intValue();
                // Arguments go out in the order the matching constructor received them, with slot2
                // as the NavHostController.
                HomeTabGraphKt.HomeTabGraph((Modifier)this.slot1, (NavHostController)this.slot2, (AppGuideStateManager)this.slot3, this.flag, (HomeAppGuiderViewModel)this.callback, $this$NavControllerHomeTabExt, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // slot1, the Modifier, is passed fourth, after flag.
                ChestComposablesKt.ChestCard((String)this.slot2, (ChestState)this.slot3, this.flag, (Modifier)this.slot1, (Function1)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // slot2 is a Painter here and slot3 a String title, with the Modifier again
                // fourth.
                TopMenuBarKt.TopMenuBar((Painter)this.slot2, (String)this.slot3, this.flag, (Modifier)this.slot1, (Function0)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // The Float in slot3 is passed boxed, as captured, and may be null.
                DialogPayBillBottomSheetKt.BalanceItem((String)this.slot2, (Float)this.slot3, this.flag, (Function0)this.callback, (Modifier)this.slot1, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // callback is not a function in this kind: it is the third UsageInfoUiModel.
                MyFamilyPackKt.UsageSection((Modifier)this.slot1, this.flag, (UsageInfoUiModel)this.slot2, (UsageInfoUiModel)this.slot3, (UsageInfoUiModel)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // flag leads the argument list, followed by the List and the three Function0
                // handlers.
                DeleteMemberPopUpKt.DeleteMemberPopUp(this.flag, (List)this.slot1, (Function0)this.slot2, (Function0)this.slot3, (Function0)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer)composerCall;
                ((Integer)changed).intValue();
                // slot3 carries the ProfileTabs value, and callback is a Function1.
                ProfileTabSectionKt.ProfileTab((Modifier)this.slot1, (String)this.slot2, this.flag, (ProfileTabs)this.slot3, (Function1)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $this$NavControllerHomeTabExt = (Composer)composerCall;
                ((Integer)changed).intValue();
                // flag is the last composable argument before the Composer.
                GiftPopUpKt.GiftThanksButtonSection((RasaBottomSheetViewModel)this.slot1, (String)this.slot2, (CaptureController)this.slot3, (Function0)this.callback, this.flag, $this$NavControllerHomeTabExt, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $this$NavControllerHomeTabExt = (Composer)composerCall;
                ((Integer)changed).intValue();
                // slot2 is the VasItem and slot3 a String.
                SubscriptionItemWithButtonKt.SubscriptionItemRow((Modifier)this.slot1, (VasItem)this.slot2, (String)this.slot3, this.flag, (Function1)this.callback, $this$NavControllerHomeTabExt, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer $this$NavControllerHomeTabExt = (Composer)composerCall;
                ((Integer)changed).intValue();
                // Reached by kind 9 and by any value with no case, so an unexpected kind still
                // tries these casts and fails at the first mismatch.
                EmailReceiptForSslTransactionCardKt.EmailReceiptForSslTransactionCard((Modifier)this.slot1, this.flag, (Function1)this.slot2, (String)this.slot3, (Function1)this.callback, $this$NavControllerHomeTabExt, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
