/*
 * A no-argument action that hands a stored float to a callback. Modes 0 and 1 pass the boxed value
 * to a one-argument callback. The second constructor always sets mode 2, where a no-argument
 * callback runs only when the value is exactly 1.0f.
 */
package app.ui.loan;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoanCallbackAction implements Function0 {
    /**
     * Kept as the common Function type because the mode decides whether it is cast to Function1 or
     * to Function0.
     */
    public final Function callback;
    public final int mode;
    public final float value;

    public LoanCallbackAction(Function1 function1, float f, int i) {
        this.mode = i;
        this.callback = function1;
        this.value = f;
    }

    public LoanCallbackAction(float f, Function0 function0) {
        this.mode = 2;
        this.value = f;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.callback).invoke(Float.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(Float.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                // This is an exact float comparison, so 0.999f or 1.5f skip the callback, and a
                // null callback is skipped as well.
                if (this.value == 1.0f) {
                    Function0 function0 = (Function0) this.callback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
