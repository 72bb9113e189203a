/*
 * Re-runs one of five wrapper composables around a captured composable lambda, passing it with a
 * Composer and adjusted saved flags. Variants 0 to 3 pick one wrapper each; any other value
 * renders BottomsheetContent.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionDenialKt;
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.NoInternetWrapperKt;
import com.evnorex.robi_airtel_super_app.ui.features.LogoutWrapperKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.TransferDetailsBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.maintenance.MaintenanceWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of several wrapper composables around the given content, chosen by variant.
public final class WrapperContentLambda implements Function2 {
    /**
     * Values outside 0 to 3, such as 4 or -1, reach the default branch.
     */
    public final int variant;
    /**
     * Passed as the first argument to the chosen wrapper; invoke does not run it directly.
     */
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * Ints arrive as flags then variant; swapping them at a call site picks a different wrapper.
     */
    public WrapperContentLambda(ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.variant = i2;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // A null second argument makes the following getClass call throw NullPointerException; its
        // value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Example: saved flags 2 reach the wrapper as updateChangedFlags(3), since 2 | 1 =
                // 3.
                MaintenanceWrapperKt.MaintenanceWrapper(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                SecondaryAccountPermissionDenialKt.SecondaryAccountPermissionSheetHost(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                NoInternetWrapperKt.NoInternetWrapper(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                LogoutWrapperKt.LogoutWrapper(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TransferDetailsBottomSheetKt.BottomsheetContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
