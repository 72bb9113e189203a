/*
 * One class backs twelve calls using six captured objects and one int, chosen by the case number
 * in a. Case 0 forwards to ComposableLambdaImpl.f, cases 1 through 10 each call a different
 * function from classes such as CustomThemeScreenKt or PaymentWebViewKt, and any other value calls
 * ImageLoadKt.a. The first constructor fills c through r in order and takes the case number last;
 * the second always selects 11 and reorders its arguments so the lambda lands in c. Each branch
 * casts the six fields to its callee's types and returns Unit.INSTANCE, so what each field means
 * depends on a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavDestination;

import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.CustomThemeScreenKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.model.AppTheme;
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.CommonAppGuidedTourCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.HomePageKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayDropdownBottomSheetContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.MyPackSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.GiftClaimDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentWebViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.RoamingInitialPromptKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeContentKt;
import com.skydoves.landscapist.ImageLoadKt;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.constraints.Constrainable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class n implements Function2 {
    /**
     * Selects the branch. The values 0 to 10 have their own cases, and every other value,
     * including the 11 set by the second constructor, runs the default branch.
     */
    public final int a;
    /**
     * Six slots reused by every branch with a different meaning. For example, c is the lambda in
     * case 0 and default, an AppTheme in case 1, a Modifier in cases 2, 3, 4, 8 and 10, Images in
     * case 7, and a String in cases 5, 6 and 9.
     */
    public final Object c, d, f, g, p, r;
    /**
     * Int passed through RecomposeScopeImplKt.a before it reaches the callee. Case 0 ORs 1 into
     * the result, while every other branch ORs 1 into b first.
     */
    public final int b;

    /**
     * Assigns the six objects to c, d, f, g, p and r in argument order, so the caller must order
     * them to match what the case chosen by caseIndex reads.
     */
    public n(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4,
             Object arg5, int i, int caseIndex) {
        this.a = caseIndex;
        this.c = arg0;
        this.d = arg1;
        this.f = arg2;
        this.g = arg3;
        this.p = arg4;
        this.r = arg5;
        this.b = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A single Unit is taken once and returned by every branch, so invoke never returns null.
        Unit unit = Unit.INSTANCE;
        switch (a) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // For b = 6, this branch passes RecomposeScopeImplKt.a(6) | 1, while cases 1 to 10
                // pass RecomposeScopeImplKt.a(7).
                int updateChangedFlags = RecomposeScopeImplKt.a(b) | 1;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) c;
                composableLambdaImpl.f(d, f, g, p, r, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.a(b | 1);
                AppTheme p1_selectedTheme = (AppTheme) c;
                Function1 p2_onThemeSelected = (Function1) d;
                List p3_themes = (List) f;
                // Arguments follow the capture order c, d, f, g, p, r, so a caller building case 1
                // must put the AppTheme first and the Modifier last.
                CustomThemeScreenKt.ThemeSelectionContent(p1_selectedTheme, p2_onThemeSelected, p3_themes, (BackgroundHeader) g, (Function1) p, (Modifier) r, composer1, updateChangedFlags1);
                return unit;
            case 2:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.a(b | 1);
                Modifier p1_modifier = (Modifier) c;
                AppGuiderResponse.Item p2_item = (AppGuiderResponse.Item) d;
                // Case 2 passes two captured Strings, from f and p, on either side of the
                // AppGuideStateManager in g. Swapping them at construction would pass the casts
                // unnoticed, since both are String.
                CommonAppGuidedTourCardKt.CommonAppGuidedTourCard(p1_modifier, p2_item, (String) f, (AppGuideStateManager) g, (String) p, (Function0) r, composer2, updateChangedFlags2);
                return unit;
            case 3:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.a(b | 1);
                Modifier p1_modifier2 = (Modifier) c;
                NavDestination p2_destination = (NavDestination) d;
                List p3_houseList = (List) f;
                Function1 p4_onChooseNumberClick = (Function1) g;
                AppGuideStateManager p5_appGuideStateManager = (AppGuideStateManager) p;
                HomeAppGuiderViewModel p6_homeAppGuiderVM = (HomeAppGuiderViewModel) r;
                HomePageKt.HomeNavigationBar(p1_modifier2, p2_destination, p3_houseList, p4_onChooseNumberClick, p5_appGuideStateManager, p6_homeAppGuiderVM, composer3, updateChangedFlags3);
                return unit;
            case 4:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.a(b | 1);
                Modifier p1_modifier3 = (Modifier) c;
                String p2_title = (String) d;
                List p3_options = (List) f;
                String p4_selectedValue = (String) g;
                Function1 p5_onItemSelected = (Function1) p;
                Function0 p6_onDismiss = (Function0) r;
                AutoPayDropdownBottomSheetContentKt.AutoPayDropdownBottomSheetContent(p1_modifier3, p2_title, p3_options, p4_selectedValue, p5_onItemSelected, p6_onDismiss, composer4, updateChangedFlags4);
                return unit;
            case 5:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.a(b | 1);
                String p1_balanceData = (String) c;
                // Case 5 casts d to ArrayList rather than List, so a List of another
                // implementation stored there throws ClassCastException before MyPackContent runs.
                ArrayList p2_packages = (ArrayList) d;
                Function1 p3_onItemClick = (Function1) f;
                Modifier p4_modifier = (Modifier) g;
                Function3 p5_othersButtonContent = (Function3) p;
                State p6_iconItemsState = (State) r;
                MyPackSectionKt.MyPackContent(p1_balanceData, p2_packages, p3_onItemClick, p4_modifier, p5_othersButtonContent, p6_iconItemsState, composer5, updateChangedFlags5);
                return unit;
            case 6:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.a(b | 1);
                // Case 6 reads three Strings from c, d and f in a row. The casts cannot tell them
                // apart, so only the order at construction decides which parameter of
                // OtherBalanceCard each one reaches.
                String p1_mainBalance = (String) c;
                String p2_balanceFontSize = (String) d;
                String p3_percentage = (String) f;
                Function0 p4_onRefresh = (Function0) g;
                Modifier p5_modifier = (Modifier) p;
                BiasAlignment p6_alignment = (BiasAlignment) r;
                OtherBalanceCardSectionKt.OtherBalanceCard(p1_mainBalance, p2_balanceFontSize, p3_percentage, p4_onRefresh, p5_modifier, p6_alignment, composer6, updateChangedFlags6);
                return unit;
            case 7:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.a(b | 1);
                Images p1_images = (Images) c;
                String p2_giftTitle = (String) d;
                String p3_headline = (String) f;
                String p4_ctaButtonText = (String) g;
                Function0 p5_onCtaClick = (Function0) p;
                Modifier p6_modifier = (Modifier) r;
                GiftClaimDialogKt.GiftClaimDialogContent(p1_images, p2_giftTitle, p3_headline, p4_ctaButtonText, p5_onCtaClick, p6_modifier, composer7, updateChangedFlags7);
                return unit;
            case 8:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.a(b | 1);
                Modifier p1_modifier4 = (Modifier) c;
                RechargeInitiateResponse p2_initiateResponse = (RechargeInitiateResponse) d;
                // Case 8 reads four Function0 callbacks from f, g, p and r. As with the Strings in
                // case 6, only the order at construction decides which role each one gets in
                // PaymentWebView.
                Function0 p3_onPaymentSuccess = (Function0) f;
                Function0 p4_onPaymentFail = (Function0) g;
                Function0 p5_onCompleted = (Function0) p;
                Function0 p6_goHome = (Function0) r;
                PaymentWebViewKt.PaymentWebView(p1_modifier4, p2_initiateResponse, p3_onPaymentSuccess, p4_onPaymentFail, p5_onCompleted, p6_goHome, composer8, updateChangedFlags8);
                return unit;
            case 9:
                Composer composer9 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.a(b | 1);
                String p1_title = (String) c;
                String p2_subtitle = (String) d;
                String p3_buttonText = (String) f;
                Function0 p4_onButtonClick = (Function0) g;
                Modifier p5_promptModifier = (Modifier) p;
                Painter p6_painter = (Painter) r;
                RoamingInitialPromptKt.RoamingInitialPrompt(p1_title, p2_subtitle, p3_buttonText, p4_onButtonClick, p5_promptModifier, p6_painter, composer9, updateChangedFlags9);
                return unit;
            case 10:
                Composer composer10 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.a(b | 1);
                Modifier p1_modifier5 = (Modifier) c;
                VasItem p2_vas = (VasItem) d;
                String p3_goBackText = (String) f;
                List p4_keyFeaturesText = (List) g;
                // Case 10 casts p to Function0 and r to Function1, so swapping the two callbacks
                // at construction fails here with ClassCastException.
                Function0 p5_goBackOnClick = (Function0) p;
                Function1 p6_onUnsubscribeClicked = (Function1) r;
                UnsubscribeContentKt.UnsubscribeDetailsContent(p1_modifier5, p2_vas, p3_goBackText, p4_keyFeaturesText, p5_goBackOnClick, p6_onUnsubscribeClicked, composer10, updateChangedFlags10);
                return unit;
            default:
                Composer composer11 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags11 = RecomposeScopeImplKt.a(b | 1);
                // The default branch passes the lambda from c as the sixth argument of
                // ImageLoadKt.a, after the other five fields. The object in d goes through uncast,
                // so any type may be stored there.
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) c;
                ImageLoadKt.a(d, (Function1) f, (Modifier) g, (ImageOptions) p, (Constrainable) r, composableLambdaImpl2, composer11, updateChangedFlags11);
                return unit;
        }
    }

    /**
     * Sets a to 11, which reaches the default branch, and stores the lambda given sixth into c and
     * the first argument into d, matching the slots that branch reads. Unlike the other
     * constructor, each parameter is typed, so a wrong type fails at compile time instead of in
     * invoke.
     */
    public n(Object arg1, Function1 arg2, Modifier arg3, ImageOptions arg4, Constrainable arg5, ComposableLambdaImpl arg0, int changedFlags) {
        this.a = 11;
        this.d = arg1;
        this.f = arg2;
        this.g = arg3;
        this.p = arg4;
        this.r = arg5;
        this.c = arg0;
        this.b = changedFlags;
    }
}
