/*
 * Carries sixteen captured objects and two ints, and on invoke forwards them to one of two calls
 * chosen by a. The value 0 calls ComposableLambdaImpl.p on the object in d with the other fifteen
 * objects; any other value calls BillingAddressPromptContent with all sixteen. In both branches, b
 * and c are each passed through RecomposeScopeImplKt.a and appended after the Composer, so the
 * callee gets two ints besides the objects.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.District;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Division;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Thana;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.BillingAddressPromptContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    public final int a;
    public final Object d;
    public final Object f, g, p, r, v, w, x, y;
    /**
     * Field order matters because f through S map positionally to the callee's parameters. For
     * example, the default branch reads w, z and M as Division, District and Thana, each right
     * after the List it reads from v, y and L.
     */
    public final Object z, H, L, M, Q, R, S;
    public final int b;
    public final int c;

    public k_2(Object target, Object arg1, Object arg2, Object arg3, Object arg4,
               Object arg5, Object arg6, Object arg7, Object arg8, Object arg9,
               Object arg10, Object arg11, Object arg12, Object arg13, Object arg14,
               Object arg15, int i, int i2, int caseIndex) {
        this.a = caseIndex;
        this.d = target;
        this.f = arg1;
        this.g = arg2;
        this.p = arg3;
        this.r = arg4;
        this.v = arg5;
        this.w = arg6;
        this.x = arg7;
        this.y = arg8;
        this.z = arg9;
        this.H = arg10;
        this.L = arg11;
        this.M = arg12;
        this.Q = arg13;
        this.R = arg14;
        this.S = arg15;
        this.b = i;
        this.c = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (a) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set on the result of RecomposeScopeImplKt.a(b) here, while the default
                // branch sets it on b before the call. The value derived from c never gets the
                // extra bit in either branch.
                int updateChangedFlags = RecomposeScopeImplKt.a(b) | 1;
                int updateChangedFlags2 = RecomposeScopeImplKt.a(c);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) d;
                composableLambdaImpl.p(
                        this.f, this.g, this.p, this.r, this.v, this.w, this.x, this.y,
                        this.z, this.H, this.L, this.M, this.Q, this.R, this.S,
                        composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.a(b | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.a(c);
                // Each cast throws ClassCastException if the matching constructor slot holds
                // another type. A null in any slot passes through to BillingAddressPromptContent
                // unchanged.
                Modifier p1_modifier = (Modifier) d;
                String p2_title = (String) this.f;
                Function1 p3_onQueryChanged = (Function1) this.g;
                String p4_searchQuery = (String) this.p;
                Function1 p5_onBillingAddressSelected = (Function1) this.r;
                List p6_divisionOptions = (List) this.v;
                Division p7_selectedDivision = (Division) this.w;
                Function1 p8_onDivisionSelected = (Function1) this.x;
                List p9_districtOptions = (List) this.y;
                District p10_selectedDistrict = (District) this.z;
                Function1 p11_onDistrictSelected = (Function1) this.H;
                List p12_thanaOptions = (List) this.L;
                Thana p13_selectedThana = (Thana) this.M;
                Function1 p14_onThanaSelected = (Function1) this.Q;
                String p15_addressInput = (String) this.R;
                Function1 p16_onAddressInputChanged = (Function1) this.S;
                BillingAddressPromptContentKt.BillingAddressPromptContent(p1_modifier, p2_title, p3_onQueryChanged, p4_searchQuery, p5_onBillingAddressSelected, p6_divisionOptions, p7_selectedDivision, p8_onDivisionSelected, p9_districtOptions, p10_selectedDistrict, p11_onDistrictSelected, p12_thanaOptions, p13_selectedThana, p14_onThanaSelected, p15_addressInput, p16_onAddressInputChanged, composer2, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
