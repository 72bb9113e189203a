/*
 * One class serves four different calls, chosen by the case number stored in a: case 0 forwards
 * eight captured objects to ComposableLambdaImpl.i, case 1 to BuyingForWithGiftCard, case 2 to
 * UnderlineInputField, and any other value to BalanceAndGuestViewSection. The constructor stores
 * its first object in c and the next eight in d through x. Each branch casts those fields to the
 * types its callee expects, so the creator must pass objects in the order the chosen case reads
 * them. Every branch ends by returning Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.model.UserType;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForWithGiftCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.BalanceAndGuestViewSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    /**
     * Selects the branch in invoke. The values 0, 1 and 2 have their own cases, and every other
     * value, negatives included, falls to default.
     */
    public final int a;
    public final Object c;
    public final Object d, f, g, p, r, v, w, x;
    /**
     * Raw int that each branch passes through RecomposeScopeImplKt.a before handing it to the
     * callee as its last argument.
     */
    public final int b;

    public j_2(Object target, Object arg1, Object arg2, Object arg3, Object arg4,
               Object arg5, Object arg6, Object arg7, Object arg8, int i, int caseIndex) {
        this.a = caseIndex;
        this.c = target;
        this.d = arg1;
        this.f = arg2;
        this.g = arg3;
        this.p = arg4;
        this.r = arg5;
        this.v = arg6;
        this.w = arg7;
        this.x = arg8;
        this.b = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit;
        switch (a) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here 1 is ORed into the result of RecomposeScopeImplKt.a, whereas cases 1, 2 and
                // default OR 1 into b before the call. For b = 4, this branch passes
                // RecomposeScopeImplKt.a(4) | 1 while the others pass RecomposeScopeImplKt.a(5).
                int updateChangedFlags = RecomposeScopeImplKt.a(b) | 1;
                ((ComposableLambdaImpl) c).i(this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.a(b | 1);
                Modifier p_modifier = (Modifier) c;
                Pair arg_lang = (Pair) this.d;
                // Each cast is checked only at run time, so objects stored in another order throw
                // ClassCastException before BuyingForWithGiftCard runs. Null fields pass the casts
                // unchanged.
                BuyingForWithGiftCardKt.BuyingForWithGiftCard(p_modifier, arg_lang, (String) this.f, (String) this.g, (String) this.p, (BuyingForType) this.r, (String) this.v, (Function1) this.w, (Function1) this.x, composer1, updateChangedFlags1);
                unit = Unit.INSTANCE;
                break;
            case 2:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.a(b | 1);
                Modifier p3 = (Modifier) c;
                String p4 = (String) this.d;
                Function1 p5 = (Function1) this.f;
                String p6 = (String) this.g;
                Pair p7 = (Pair) this.p;
                Function2 p8 = (Function2) this.r;
                Function2 p9 = (Function2) this.v;
                Function1 p10 = (Function1) this.w;
                TextStyle p11 = (TextStyle) this.x;
                UnderlineInputFieldKt.UnderlineInputField(p3, p4, p5, p6, p7, p8, p9, p10, p11, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.a(b | 1);
                // The default branch reads c as a UserType, unlike the other branches where c
                // holds the lambda or a Modifier, so what belongs in the constructor's first slot
                // depends entirely on the case number.
                UserType p_userType = (UserType) c;
                AutoPayAlertUiState p_alert = (AutoPayAlertUiState) this.d;
                Function0 p_autoPayClick = (Function0) this.f;
                Modifier p_modifier2 = (Modifier) this.g;
                HomeBalanceViewModel p_balanceViewModel = (HomeBalanceViewModel) this.p;
                CsoViewModel p_gradientViewModel = (CsoViewModel) this.r;
                AppGuideStateManager p_appGuideStateManager = (AppGuideStateManager) this.v;
                HomeAppGuiderViewModel p_homeAppGuiderViewModel = (HomeAppGuiderViewModel) this.w;
                HomeProfileViewModel p_homeProfileViewModel = (HomeProfileViewModel) this.x;
                BalanceAndGuestViewSectionKt.BalanceAndGuestViewSection(p_userType, p_alert, p_autoPayClick, p_modifier2, p_balanceViewModel, p_gradientViewModel, p_appGuideStateManager, p_homeAppGuiderViewModel, p_homeProfileViewModel, composer3, updateChangedFlags3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
