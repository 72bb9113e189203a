/*
 * Captures the arguments of one loan-adjusted render call so the composition runtime can repeat
 * that call later with a new Composer. Each invoke renders once with the same captured modifier,
 * label, size and enabled flag, then returns Unit.
 */
package app.ui.loan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.loan.LoanAdjustedUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoanAdjustedLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final float size;
    public final Modifier modifier;
    public final int changedFlags;

    public LoanAdjustedLambda(Modifier modifier, String str, float f, boolean z, int i) {
        this.modifier = modifier;
        this.label = str;
        this.size = f;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets bit 0 of the captured flags before they go through updateChangedFlags,
        // and all other arguments are passed on unchanged.
        LoanAdjustedUIKt.renderLoanAdjusted(this.modifier, this.label, this.size, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
