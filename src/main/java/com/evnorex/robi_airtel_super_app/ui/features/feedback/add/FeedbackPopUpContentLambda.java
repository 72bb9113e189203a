/*
 * Re-invokes FeedbackPopUp as a (Composer, Int) function, using the view model, visibility flag,
 * content and dismiss callback captured at construction. Invoke casts its first argument to the
 * Composer, sets the lowest bit of the saved changed flags, normalizes them with
 * updateChangedFlags and forwards everything. The zero variant and every other value run the same
 * call with the same arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackPopUpContentLambda implements Function2 {
    // Selects which call site this lambda serves.
    public final int variant;

    public final FeedbackViewModel viewModel;

    public final boolean show;

    public final Function2 content;

    public final Function0 onDismiss;

    /**
     * Saved change flags; a stored 0 reaches FeedbackPopUp as updateChangedFlags(1), and a stored
     * 2 reaches it as updateChangedFlags(3).
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // The incoming Int must be a non-null Integer to unbox, but FeedbackPopUp gets
                // flags rebuilt from changed, not from that argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 content = this.content;
                Function0 onDismiss = this.onDismiss;
                FeedbackPopUpKt.FeedbackPopUp(
                        this.viewModel,
                        this.show,
                        content,
                        onDismiss,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 content = this.content;
                Function0 onDismiss = this.onDismiss;
                FeedbackPopUpKt.FeedbackPopUp(
                        this.viewModel,
                        this.show,
                        content,
                        onDismiss,
                        composer,
                        flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order differs from field order: changed comes fifth and variant last.
     */
    public FeedbackPopUpContentLambda(FeedbackViewModel feedbackViewModel, boolean show, Function2 content, Function0 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.viewModel = feedbackViewModel;
        this.show = show;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
