/*
 * Holds the arguments for one of two composable screens so the call can be replayed with a
 * Composer. Kind 0 calls EliteDiscountDetailsScreen with data as an Integer and extra as a
 * Modifier. Any other kind calls purchaseFailedContent with data as an ErrorType and extra as a
 * String. Both receive text and the changed flags, with bit 0 set, passed through
 * RecomposeScopeImplKt.a.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail.EliteDiscountDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.EasyPlanPurchaseSuccessFailedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final String text;
    public final Object extra;
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes kind, and extra comes before text,
     * unlike the field order.
     */
    public ScreenLambda(int i, int kind, Object data, Object extra, String text) {
        this.kind = kind;
        this.data = data;
        this.text = text;
        this.extra = extra;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        String str = (String) this.text;
        switch (this.kind) {
            case 0:
                EliteDiscountDetailsScreenKt.EliteDiscountDetailsScreen((Integer) this.data, str, (Modifier) this.extra, composer, changedFlags);
                break;
            default:
                EasyPlanPurchaseSuccessFailedScreenKt.purchaseFailedContent((ErrorType) this.data, str, (String) this.extra, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
