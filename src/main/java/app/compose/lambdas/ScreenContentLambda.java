/*
 * Replays one composable call when its scope is recomposed. invoke takes the Composer and an
 * Integer, refreshes one of the two stored flag ints with updateChangedFlags after setting its
 * lowest bit, and then uses variant to choose one of ten call sites. All fields are final and set
 * once by either constructor, so each invocation of an instance calls the same target with the
 * same Modifier.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.NonExistingScreensKt;
import com.evnorex.robi_airtel_super_app.ui.components.lottie.ConfettiLottieComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.components.lottie.ErrorLottieComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.EBillLandingItemsShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.latch.RoamingActivationContextualCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.ListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda for composables taking a Modifier and two flag ints; variant picks the composable to call.
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own cases, and any other value,
     * negatives included, falls to UsageHistoryItemShimmer in default.
     */
    public final int variant;
    public final int changed;
    public final Modifier modifier;
    public final int changedOther;

    /**
     * Both constructors store the same four values and differ only in whether the first flag int
     * or the Modifier comes first, so callers may use either order.
     */
    public ScreenContentLambda(int changed, Modifier modifier, int changedOther, int variant) {
        this.variant = variant;
        this.changed = changed;
        this.modifier = modifier;
        this.changedOther = changedOther;
    }

    public ScreenContentLambda(Modifier modifier, int changed, int changedOther, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // Both refreshed flags are computed up front, but each branch uses only one of them. Cases
        // 2, 7 and default pass the raw changed with the refreshed changedOther; the other cases
        // pass the refreshed changed with the raw changedOther. For example, a changed of 6
        // becomes 6 | 1 = 7 before the update, while a value that is already odd is left as it is
        // by the OR.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChangedOther = RecomposeScopeImplKt.updateChangedFlags(changedOther | 1);
        switch (variant) {
            case 0:
                ConfettiLottieComposablesKt.ConfettiLottie(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 1:
                ErrorLottieComposableKt.ErrorLottie(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 2:
                NonExistingScreensKt.NonExistingScreens(changed, updatedChangedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 3:
                EasyPlanHorizontalPagerSectionKt.PlaceholderSurface(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            // Variants 4, 5 and 6 make identical calls, so any of these codes yields the same
            // section.
            case 4:
                EasyPlanHorizontalPagerSectionKt.EasyPlanHorizontalPagerSection(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 5:
                EasyPlanHorizontalPagerSectionKt.EasyPlanHorizontalPagerSection(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 6:
                EasyPlanHorizontalPagerSectionKt.EasyPlanHorizontalPagerSection(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 7:
                EBillLandingItemsShimmerKt.ShimmerList(changed, updatedChangedOther, $composer, modifier);
                return Unit.INSTANCE;
            case 8:
                RoamingActivationContextualCardKt.RoamingActivationContextualCard(updatedChanged, changedOther, $composer, modifier);
                return Unit.INSTANCE;
            default:
                ListItemKt.UsageHistoryItemShimmer(changed, updatedChangedOther, $composer, modifier);
                return Unit.INSTANCE;
        }
    }
}
