/*
 * Holds the arguments of one GoonGoonSection call so that the section can be drawn again later
 * with the same values. When invoke receives a Composer, it passes every stored argument and a
 * recomputed change mask to GoonGoonSectionKt.GoonGoonSection, then returns Unit. The fields are
 * fixed at construction, so each re-run sees the same title, link, texts, position, modifier and
 * view model that were captured.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoonGoonSectionComposable implements Function2 {
    /**
     * Selects the branch in invoke, but both branches make the same GoonGoonSection call. Any
     * value, 0 or otherwise, draws the same section.
     */
    public final int kind;
    public final String title;
    public final Link link;
    public final String description;
    public final String buttonText;
    public final int position;
    public final Modifier modifier;
    public final GoonGoonViewModel viewModel;
    /**
     * Change mask captured with the original call. invoke sets bit 0 of it before passing it on.
     */
    public final int changed;

    public GoonGoonSectionComposable(String title, Link link, String description, String buttonText, int position, Modifier modifier, GoonGoonViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.link = link;
        this.description = description;
        this.buttonText = buttonText;
        this.position = position;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting bit 0 asks Compose to run the call rather than skip it, and
                // updateChangedFlags then adjusts the other per-parameter bits. For example, a
                // stored mask of 6 becomes 7 before that adjustment.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoonGoonSectionKt.GoonGoonSection(
                        this.title,
                        this.link,
                        this.description,
                        this.buttonText,
                        this.position,
                        this.modifier,
                        this.viewModel,
                        composer,
                        updatedChanged
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoonGoonSectionKt.GoonGoonSection(
                        this.title,
                        this.link,
                        this.description,
                        this.buttonText,
                        this.position,
                        this.modifier,
                        this.viewModel,
                        composer,
                        updatedChanged
                );
                return Unit.INSTANCE;
            }
        }
    }
}
