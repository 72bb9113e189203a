/*
 * Captures the arguments of one loan-component render call, including the loan data and two click
 * callbacks, so the composition runtime can repeat the call with a fresh Composer. Both branches
 * of invoke make the same call with the same arguments, so mode decides which branch runs but not
 * what is drawn. Each invoke returns Unit.
 */
package app.ui.loan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.ui.components.loan.LoanComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanComponentLambda implements Function2 {
    public final LoanDetails $loanObj;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onSecondaryClick;
    public final float size;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed on unchanged on every invoke, unlike changedFlags, which has bit 0 set first.
     */
    public final int defaultFlags;
    public final int mode;

    public LoanComponentLambda(Modifier modifier, LoanDetails loanDetails, float f, Function1 function1, Function1 function12, boolean z, int i, int i2, int i3) {
        this.mode = i3;
        this.modifier = modifier;
        this.$loanObj = loanDetails;
        this.size = f;
        this.onClick = function1;
        this.onSecondaryClick = function12;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0, negatives included, takes the default branch, and both branches
        // pass identical arguments.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Composer comes from the first argument, and the second argument is unboxed
                // as an Integer, so anything else there throws ClassCastException.
                LoanComponentKt.renderLoanComponent(this.modifier, this.$loanObj, this.size, this.onClick, this.onSecondaryClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoanComponentKt.renderLoanComponent(this.modifier, this.$loanObj, this.size, this.onClick, this.onSecondaryClick, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
