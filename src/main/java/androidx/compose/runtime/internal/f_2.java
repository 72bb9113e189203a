/*
 * Stores eight argument values, an int flag word and a case index, and on invoke with a Composer
 * makes exactly one call picked by the index. Index 0 treats the first value as a
 * ComposableLambdaImpl and hands it the other seven through h; indexes 1 to 4 render
 * UnderlineErrorField, BalanceSection, PackSubscriptionContent and
 * CountryAndCurrencySelectionCard; any other index renders VasActivateContent. Every branch reads
 * the same fields c through w, each casting them to its own callee's types at call time.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.BalanceSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackOttSelectionBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.CountryAndCurrencySelectionCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component.VasActivateContentKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    /**
     * a selects the branch in invoke and b, declared below, holds changedFlags; both are final, so
     * an instance never changes branch.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final Object f;
    public final Object g;
    public final Object p;
    public final Object r;
    public final Object v;
    public final Object w;
    
    public final int b;

    /**
     * Values are kept in c through w in parameter order; nothing is checked here, so passing a
     * String where the chosen branch expects a Modifier fails only as ClassCastException when
     * invoke runs.
     */
    public f_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, int changedFlags, int caseIndex) {
        this.a = caseIndex;
    	this.c = arg0;
    	this.d = arg1;
    	this.f = arg2;
    	this.g = arg3;
    	this.p = arg4;
    	this.r = arg5;
    	this.v = arg6;
    	this.w = arg7;
    	this.b = changedFlags;
	}

	@Override
    public final Object invoke(Object composerObject, Object changedObject) {
		
		// Example: caseIndex 5, 7 or -1 all reach the default branch, so any unknown index renders
		// VasActivateContent.
		switch (this.a) {
        case 0:{
            // Case 0 applies RecomposeScopeImplKt.a to b first and then sets bit 0, while the
            // other branches set bit 0 on b before calling a: with b = 2, a receives 2 here and 3
            // elsewhere.
            Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            ((ComposableLambdaImpl) this.c).h(this.d, this.f, this.g, this.p, this.r, this.v, this.w, composer, RecomposeScopeImplKt.a(this.b) | 1);
            return Unit.INSTANCE;
        }
        case 1: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            final Modifier modifier = (Modifier) this.c;
            final String str = (String) this.d;

            // d must be a String and w a TextStyle; f, g and v are passed as Function1 and p, r as
            // Function2, in that order.
            UnderlineInputFieldKt.UnderlineErrorField(modifier, str, (Function1) this.f, (Function1) this.g, (Function2) this.p, (Function2) this.r, (Function1) this.v, (TextStyle) this.w, composer, changed);
            return Unit.INSTANCE;
        }

        case 2:{
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);

            BalanceSectionKt.BalanceSection(
            (Modifier) this.c,
            (AutoPayAlertUiState) this.d,
            (Function0) this.f,
            (HomeBalanceViewModel) this.g,
            (CsoViewModel) this.p,
            (AppGuideStateManager) this.r,
            (HomeAppGuiderViewModel) this.v,
            (HomeProfileViewModel) this.w,
            composer,
            changed
            );
            return Unit.INSTANCE;
		}
        case 3:{
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);

            // f, g and p are cast to raw List, so a wrong element type passes these casts and
            // surfaces only where the callee reads the elements.
            PackOttSelectionBottomSheetKt.PackSubscriptionContent(
            	(Modifier) this.c,
            	(OfferFreeSubscriptions) this.d,
            	(List) this.f,
            	(List) this.g,
            	(List) this.p,
            	(Function0) this.r,
                (Function2) this.v,
            	(Offer) this.w,
            	composer,
            	changed
            );
            return Unit.INSTANCE;
        }
        
        case 4: {
            final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);

            // d and f must be ArrayList instances, not just any List, or the cast throws
            // ClassCastException.
            CountryAndCurrencySelectionCardKt.CountryAndCurrencySelectionCard(
            		(Modifier) this.c,
                (ArrayList) this.d,
                (ArrayList) this.f,
                (Currency) this.g,
                (Function1) this.p,
                (Function1) this.r,
                (Function0) this.v,
                (Function0) this.w,
            	composer,
            	changed
            );

            return Unit.INSTANCE;
        }

        default: {
            final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);

            // Here c is a List rather than a Modifier and g and p are Maps, so a caller that moves
            // an instance to this branch must reorder its values.
            VasActivateContentKt.VasActivateContent((List) this.c, (VasTab) this.d, (Function1) this.f, (Map) this.g, (Map) this.p, (Function1) this.r, (Function1) this.v, (Function0) this.w, composer, changed);

            return Unit.INSTANCE;
        }
		}
	}
}
