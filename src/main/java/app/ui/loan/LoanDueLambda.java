/*
 * Captures one call to either the add-due-loan UI or the clean-loan UI, chosen by mode, so the
 * composition runtime can repeat it with a new Composer. Both targets get the same modifier,
 * label, size, enabled flag and change callback, and invoke returns Unit after rendering.
 */
package app.ui.loan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.loan.AddDueLoanUIKt;
import com.evnorex.robi_airtel_super_app.ui.components.loan.CleanLoanUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanDueLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final float size;
    public final Modifier modifier;
    public final Function1 onChange;
    public final int changedFlags;
    /**
     * 0 selects the add-due-loan UI, and every other value selects the clean-loan UI.
     */
    public final int mode;

    public LoanDueLambda(Modifier modifier, String str, float f, boolean z, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier;
        this.label = str;
        this.size = f;
        this.enabled = z;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the captured change flags before they go through
                // updateChangedFlags, and the second argument is only cast to Integer.
                AddDueLoanUIKt.AddDueLoanUI(this.modifier, this.label, this.size, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CleanLoanUIKt.renderCleanLoan(this.modifier, this.label, this.size, this.enabled, this.onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
