/*
 * Stores ten argument values, an int flag word and a case index, and on invoke with a Composer
 * makes one of three calls chosen by that index. Index 0 treats the first value as a
 * ComposableLambdaImpl and passes it the other nine through j, index 1 renders
 * AutoPayMobileAmountInput, and any other index renders BalanceCard. The index is final, so an
 * instance always takes the same branch, and the stored values are cast to the callee's types only
 * when invoke runs.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayMobileAmountInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.BalanceCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;
    public final Object f;
    public final Object g;
    public final Object p;
    public final Object r;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;

    /**
     * Parameters are stored in order into c through y, with caseIndex in a and changedFlags in b;
     * no type is checked here, so a value of the wrong type for the chosen case fails only later,
     * with ClassCastException in invoke.
     */
    public c_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, int changedFlags, int caseIndex) {
        this.a = caseIndex;
        this.c = arg0;
        this.d = arg1;
        this.f = arg2;
        this.g = arg3;
        this.p = arg4;
        this.r = arg5;
        this.v = arg6;
        this.w = arg7;
        this.x = arg8;
        this.y = arg9;
        this.b = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Example: caseIndex 2, or any value other than 0 and 1 such as -1, falls through to the
        // default branch.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ((ComposableLambdaImpl) this.c).j(this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, this.y, composer, RecomposeScopeImplKt.a(this.b) | 1);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Unlike case 0, bit 0 is set on the stored flags before RecomposeScopeImplKt.a is
                // applied: a stored 4 is passed to a as 5.
                int changed = RecomposeScopeImplKt.a(this.b | 1);
                Modifier modifier = (Modifier) this.c;
                String str = (String) this.d;
                TextFieldValue textFieldValue = (TextFieldValue) this.f;
                ProfileResponse profileResponse = (ProfileResponse) this.r;
                String str2 = (String) this.v;
                AutoPayMobileAmountInputKt.AutoPayMobileAmountInput(modifier, str, textFieldValue, (Function1) this.g, (Function1) this.p, profileResponse, str2, (String) this.w, (Function1) this.x, (Function1) this.y, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.a(this.b | 1);
                Modifier modifier = (Modifier) this.c;
                PayType payType = (PayType) this.d;
                String str = (String) this.f;
                BalanceItem balanceItem = (BalanceItem) this.g;
                BalanceItem balanceItem2 = (BalanceItem) this.p;
                BalanceItem balanceItem3 = (BalanceItem) this.r;
                BalanceItem balanceItem4 = (BalanceItem) this.v;
                // The four BalanceItem values come from g, p, r and v in constructor order; since
                // they share one type, the casts cannot catch two of them swapped by the caller.
                BalanceCardKt.BalanceCard(modifier, payType, str, balanceItem, balanceItem2, balanceItem3, balanceItem4, (Function0) this.w, (Function0) this.x, (Function1) this.y, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
