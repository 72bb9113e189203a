/*
 * Re-runs one of twenty screen-part composables on demand, each taking saved flags, a Composer, a
 * Modifier and a zero-argument callback in that order. Either constructor captures the modifier,
 * callback, flags and variant; invoke, called with a Composer and a boxed Integer, casts the
 * first, null-checks the second and dispatches on the variant. Variants 0 to 18 select one
 * composable each and every other value renders VasManageEmptyState. No field changes after
 * construction, so every call on one instance reaches the same composable with the same inputs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.login.splash.SplashLottieComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PostpaidViewBillButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.empty.EmptyComplaintContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.PurchaseDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.AddressConfirmationBottomBarContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualMenuKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MenuLanguageSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.FacebookLoginButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.GoogleLoginButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.splash.SplashScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.EmptyNotificationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.SpecialOfferListComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingSupportedCountriesKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.LogoutCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingBalanceTransferFailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.NewSimOfferContextualCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.VasManageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes one of several (changed, composer, modifier, callback) composables, chosen by variant.
public final class ScreenContentLambda implements Function2 {
    /**
     * Read once per invoke; out-of-range values such as 19, 42 or -1 all reach the default branch
     * rather than failing.
     */
    public final int variant;
    /**
     * Forwarded unchanged as the third argument to whichever composable runs.
     */
    public final Modifier modifier;
    /**
     * Forwarded as the fourth argument; invoke never calls it, so when it fires is up to the
     * target composable.
     */
    public final Function0 callback;
    /**
     * Saved flags, adjusted by OR-ing in 1 and passing through updateChangedFlags on every invoke
     * before they reach the target.
     */
    public final int changed;

    /**
     * Modifier-first overload; the ints are flags then variant, the reverse of the field order, so
     * swapping them changes which composable renders.
     */
    public ScreenContentLambda(Modifier modifier, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.callback = function0;
        this.changed = i;
    }

    /**
     * Callback-first overload storing the same four fields as the other constructor; the two
     * differ only in parameter order, so the static types of the first two arguments decide which
     * runs, and two null literals there would not compile because the choice is ambiguous.
     */
    public ScreenContentLambda(Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.callback = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The cast fails for a non-Composer argument; the next line's getClass call throws
        // NullPointerException for a null Integer, and the Integer's value is not used beyond that
        // check.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No two cases share a target, so each of the twenty composables has exactly one route: 0
        // to 18 by number, VasManageEmptyState only through the default.
        switch (i) {
            case 0:
                // Here the flags come before the composer, unlike in the list and wrapper lambdas
                // where they come last; every branch in this switch keeps the flags, composer,
                // modifier, callback order.
                EmptyComplaintContentKt.EmptyComplaint(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 1:
                // Example: with saved flags 6, the target receives updateChangedFlags(6 | 1), that
                // is updateChangedFlags(7).
                SplashScreenKt.SplashScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 2:
                LogoutCardKt.LogoutCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 3:
                SplashLottieComposablesKt.SplashComposable(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 4:
                PostpaidViewBillButtonKt.PostpaidViewBillButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 5:
                EasyPlanHorizontalPagerSectionKt.OutlineButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 6:
                PurchaseDetailsScreenKt.TermsAndConditionsText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 7:
                AddressConfirmationBottomBarContentKt.AddressConfirmationBottomBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 8:
                HomeContextualMenuKt.ContextualMenuSurface(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 9:
                MenuLanguageSectionKt.MenuLanguageSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 10:
                FacebookLoginButtonKt.FacebookLoginButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 11:
                GoogleLoginButtonKt.GoogleLoginButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 12:
                MigrationDetailsScreenKt.MigrateButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 13:
                ParentUserLandingContentKt.NoPurchasedDataView(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 14:
                EmptyNotificationContentKt.EmptyNotificationContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 15:
                SpecialOfferListComposableKt.PermissionRequestButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 16:
                RoamingSupportedCountriesKt.ViewAllHeader(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 17:
                RoamingBalanceTransferFailScreenKt.TransferFailContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            case 18:
                NewSimOfferContextualCardKt.Confetti(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
            // Reached by 19 and by any value outside 0 to 18, so a mistyped variant renders this
            // empty state instead of raising an error.
            default:
                VasManageScreenKt.VasManageEmptyState(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback);
                return Unit.INSTANCE;
        }
    }
}
