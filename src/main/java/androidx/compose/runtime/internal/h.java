/*
 * Stores up to seven values, a flag word and a case index, and on invoke with a Composer makes one
 * call picked by the index. Index 0 hands six values to a ComposableLambdaImpl's g; indexes 1 to 6
 * render BuyingForWithProfile, FamilyPackSection, MyFamilyEditContent, OfferSortComponent,
 * RechargeSuccessContent and CountryPickerV2; any other index renders TabPage. Three constructors
 * fill the same fields: two are typed for a single branch and fix the index themselves, while the
 * general one takes the index from the caller and leaves type checks to invoke's casts.
 */
package androidx.compose.runtime.internal;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForWithGiftCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OfferSortComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RechargeSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TabPageKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class h implements Function2 {
	/**
	 * a picks the branch and b holds the flag word; c through v hold the values, and which one is
	 * the ComposableLambdaImpl or the Modifier differs per branch.
	 */
	public final int a;
    public final int b;
    public final Object c;
    public final Object d;
    public final Object f;
    public final Object g;
    public final Object p;
    public final Object r;
    public final Object v;

    /**
     * Typed for FamilyPackSection: it fixes a to 2 and stores the Modifier in d and the first
     * ComposableLambdaImpl in c, matching case 2, which reads d as the Modifier and passes c
     * fifth.
     */
    public h(Modifier accountIconRecomposeBlock1, Function0 accountIconRecomposeBlock2, String accountIconRecomposeBlock3, FamilyPackType accountIconRecomposeBlock4, ComposableLambdaImpl accountIconRecomposeBlock5, ComposableLambdaImpl accountIconRecomposeBlock6, ComposableLambdaImpl accountIconRecomposeBlock7, int accountIconRecomposeBlock9) {  
    	this.a = 2;
        this.d = accountIconRecomposeBlock1;
        this.f = accountIconRecomposeBlock2;
        this.g = accountIconRecomposeBlock3;
        this.p = accountIconRecomposeBlock4;
        this.c = accountIconRecomposeBlock5;
        this.r = accountIconRecomposeBlock6;
        this.v = accountIconRecomposeBlock7;
        this.b = accountIconRecomposeBlock9;
    }

    /**
     * The first value goes to c and the rest to d, f, g, p, r, v in order, with the flag word in b
     * and caseIndex in a. With caseIndex 3, a fourth value that is not a Uri fails at invoke with
     * ClassCastException, not here.
     */
    public h(Object accountIconRecomposeBlock, Object accountIconRecomposeBlock1, Object accountIconRecomposeBlock2, Object accountIconRecomposeBlock3, Object accountIconRecomposeBlock4, Object accountIconRecomposeBlock5, Object accountIconRecomposeBlock6, int accountIconRecomposeBlock9, int caseIndex) {
    	this.a = caseIndex;
        this.c = accountIconRecomposeBlock;
        this.d = accountIconRecomposeBlock1;
        this.f = accountIconRecomposeBlock2;
        this.g = accountIconRecomposeBlock3;
        this.p = accountIconRecomposeBlock4;
        this.r = accountIconRecomposeBlock5;
        this.v = accountIconRecomposeBlock6;
        this.b = accountIconRecomposeBlock9;
    }
    /**
     * Typed for TabPage: it fixes a to 7, which no case label matches, so invoke takes the default
     * branch; the Function1 goes to d, the Modifier to f and the ComposableLambdaImpl to c, as
     * that branch expects.
     */
    public h(Function1 accountIconRecomposeBlock,
    				   Modifier accountIconRecomposeBlock1,
    				   String accountIconRecomposeBlock2, 
    				   String accountIconRecomposeBlock3, 
    				   String accountIconRecomposeBlock4, 
    				   CoroutineScope accountIconRecomposeBlock5, 
    				   ComposableLambdaImpl accountIconRecomposeBlock6, 
    				   int accountIconRecomposeBlock7) {
        this.a = 7;
    	this.d = accountIconRecomposeBlock;
        this.f = accountIconRecomposeBlock1;
        this.g = accountIconRecomposeBlock2;
        this.p = accountIconRecomposeBlock3;
        this.r = accountIconRecomposeBlock4;
        this.v = accountIconRecomposeBlock5;
        this.c = accountIconRecomposeBlock6;
        this.b = accountIconRecomposeBlock7;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
    	// Example: the third constructor's a = 7 lands in default, as does any general-constructor
    	// caseIndex outside 0 to 6.
    	switch (this.a) {
        case 0:{
        	// Case 0 calls RecomposeScopeImplKt.a on b and then sets bit 0; the other cases set
        	// bit 0 on b first, so b = 4 reaches a as 4 here and as 5 below.
        	Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            ((ComposableLambdaImpl) this.c).g(this.d, this.f, this.g, this.p, this.r, this.v, composer, RecomposeScopeImplKt.a(this.b) | 1);
            return Unit.INSTANCE;
        	}
        case 1: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // p must be a kotlin Pair and f a BuyingForType; r and v are passed as Function1
            // callbacks.
            BuyingForWithGiftCardKt.BuyingForWithProfile((Modifier) this.c, (ProfileViewModel) this.d, (BuyingForType) this.f, (String) this.g, (Pair) this.p, (Function1) this.r, (Function1) this.v, composer, changed);

            return Unit.INSTANCE;
        }
        	
        case 2: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // The three ComposableLambdaImpl values are passed in field order c, r, v, so with the
            // first constructor they arrive in its parameter order.
            MyFamilyPackKt.FamilyPackSection((Modifier) this.d, (Function0) this.f, (String) this.g, (FamilyPackType) this.p, (ComposableLambdaImpl) this.c, (ComposableLambdaImpl) this.r, (ComposableLambdaImpl) this.v, composer, changed);

            return Unit.INSTANCE;
        }

        case 3: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            MyFamilyEditContentKt.MyFamilyEditContent((Modifier) this.c, (String) this.d, (String) this.f, (Uri) this.g, (Function1) this.p, (Function1) this.r, (Function0) this.v, composer, changed);

            return Unit.INSTANCE;
        }
        
        case 4: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // f is cast to State and g to the nested type NonSubTabTypes.Sort, while p is passed
            // as a three-argument Function3.
            OfferSortComponentKt.OfferSortComponent((Modifier) this.c, (String) this.d, (State) this.f, (NonSubTabTypes.Sort) this.g, (Function3) this.p, (TextStyle) this.r, (Function1) this.v, composer, changed);

            return Unit.INSTANCE;
        }
        case 5: {
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // Three Function0 values come from p, r and v in that order; the casts cannot tell
            // them apart, so the caller's order decides which callback the callee gets.
            RechargeSuccessContentKt.RechargeSuccessContent((Modifier) this.c, (RechargeDetailsState) this.d, (RoamingPackListResponse) this.f, (Function1) this.g, (Function0) this.p, (Function0) this.r, (Function0) this.v, composer, changed);

            return Unit.INSTANCE;
        }
        
        case 6:{
        	final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // Here the String comes from r and the Function0 from v, unlike the layouts of the
            // other cases.
            CountryPickerV2Kt.CountryPickerV2((Modifier) this.c, (CountryPickerUIData) this.d, (State) this.f, (Function1) this.g, (Function1) this.p, (String) this.r, (Function0) this.v, composer, changed);

            return Unit.INSTANCE;
        }
        
        default: {

            final Composer composer = (Composer) composerObject;
            ((Integer) changedObject).intValue();
            final int changed = RecomposeScopeImplKt.a(this.b | 1);
            
            // The ComposableLambdaImpl in c is passed after the CoroutineScope in v, matching the
            // layout the third constructor fills.
            TabPageKt.TabPage((Function1) this.d, (Modifier) this.f, (String) this.g, (String) this.p, (String) this.r, (CoroutineScope) this.v, (ComposableLambdaImpl) this.c, composer, changed);

            return Unit.INSTANCE;
        }
		}
    }

}
