/*
 * Redraws one of three balance transfer result composables from the modifier, success model and
 * change mask captured at construction, so a recompose scope can replay the call later. invoke
 * receives the current Composer, picks the composable by classId and passes on the stored
 * arguments with a forced change mask. All three targets take the same argument list, so one set
 * of fields serves every case.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.BalanceTransferCompletedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components.BalanceTransferFailedComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components.BalanceTransferSuccessComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by the balance transfer result composables; classId selects which one is redrawn.
public final class BalanceTransferScreenLambda implements Function2 {
    /**
     * 0 selects the failed component, 1 the success component, and any other value the completed
     * screen.
     */
    public final int classId;
    public final Modifier modifier;
    public final BalanceTransferSuccessModel model;
    /**
     * Change bit mask from the original composable call, reused unchanged on every redraw.
     */
    public final int changed;

    public BalanceTransferScreenLambda(Modifier modifier, BalanceTransferSuccessModel model, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int classId = this.classId;
        // Both casts throw ClassCastException on a wrong type, and the Integer check also throws
        // NullPointerException on null through getClass; the Integer's value is not read, since
        // the stored mask is used instead.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (classId) {
            case 0: {
                // OR with 1 sets the lowest bit, which the Compose runtime reads as a forced
                // recomposition; updateChangedFlags then adjusts the remaining bits, e.g. a stored
                // mask of 4 becomes 5 first.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceTransferFailedComponentKt.BalanceTransferFailedComponent(this.modifier, this.model, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceTransferSuccessComponentKt.BalanceTransferSuccessComponent(this.modifier, this.model, composer, flags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 or 1, negatives included, ends up on the completed screen.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceTransferCompletedScreenKt.BalanceTransferCompletedScreen(this.modifier, this.model, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
