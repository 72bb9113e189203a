/*
 * Repeats one of two wrapper composables around the same navigation controller, analytics manager
 * and content. Variant 0 calls NavigationAnalyticsWrapper, and any other value calls
 * BottomSheetWrapper. Both targets take only one mask, so there is no defaults field here.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationWrapperLambda implements Function2 {
    public final int $$changed;
    public final ComposableLambdaImpl $content;
    public final AnalyticsManager $manager;
    public final NavHostController $navController;
    /**
     * $variant comes straight from the caller and is not checked. Only 0 selects the analytics
     * wrapper; 1, a negative number or any other value selects the bottom sheet wrapper.
     */
    public final int $variant;

    public NavigationWrapperLambda(NavHostController navController, AnalyticsManager manager, ComposableLambdaImpl content, int changed, int variant) {
        this.$variant = variant;
        this.$navController = navController;
        this.$manager = manager;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                int analyticsFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambdaImpl analyticsContent = this.$content;
                // The mask passed on is $$changed with its lowest bit set, then updated. For
                // example, 0 becomes 1 before the update.
                NavigationAnlyticsWrapperKt.NavigationAnalyticsWrapper(this.$navController, this.$manager, (Function2) analyticsContent, composer, analyticsFlags);
                return Unit.INSTANCE;
            default:
                int sheetFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambdaImpl sheetContent = this.$content;
                // The bottom sheet branch forwards the same three captured values in the same
                // order as the analytics branch, so one object can serve either wrapper.
                BottomSheetWrapperKt.BottomSheetWrapper(this.$navController, this.$manager, (Function2) sheetContent, composer, sheetFlags);
                return Unit.INSTANCE;
        }
    }
}
