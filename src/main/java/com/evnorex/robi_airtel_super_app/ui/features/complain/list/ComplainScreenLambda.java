/*
 * Restarts one of four screens that all take the same feedback view model. It replays that screen
 * with the Composer from the first argument and a changed mask derived from the stored one.
 * Variant 0 replays the complaint list screen, 1 the customer service screen, 2 the feedback entry
 * screen, and any other value the feedback list screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.FeedbackListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the feedback-driven screens; variant selects which one is restarted.
public final class ComplainScreenLambda implements Function2 {
    public final int variant;
    public final FeedbackViewModel viewModel;
    public final int changed;

    public ComplainScreenLambda(FeedbackViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts and the view model read happen once before the switch because all four
        // branches need the same Composer and model. The int argument is only cast and dropped.
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        FeedbackViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                // Each branch builds its flags the same way, from the stored mask with its low bit
                // set.
                ComplainListScreenKt.ComplainListScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CustomerServiceScreenKt.CustomerServiceScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                FeedbackScreenKt.FeedbackScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 3 lands here, as does any value outside 0 to 2.
            default:
                FeedbackListScreenKt.FeedbackListScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
