/*
 * Stores the arguments of a NamazTimeSection call, including the location permission state and the
 * view model. When invoked with a Composer, it replays them into
 * NamazTimeSectionKt.NamazTimeSection. The kind 0 branch and the default branch make the same
 * call, so the kind value does not change the outcome, and the result is always Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamazTimeSectionComposable implements Function2 {
    public final int kind;
    public final String title;
    public final Link link;
    public final Modifier modifier;
    /**
     * Passed through as is; invoke reads nothing from it.
     */
    public final LocationPermissionState permissionState;
    public final NamazTimeViewModel viewModel;
    public final int changed;

    /**
     * kind comes last among the constructor arguments, after changed.
     */
    public NamazTimeSectionComposable(String title, Link link, Modifier modifier, LocationPermissionState permissionState, NamazTimeViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.link = link;
        this.modifier = modifier;
        this.permissionState = permissionState;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting bit 0 makes Compose run the section instead of skipping it. For a stored
                // mask of 2, the value adjusted is 3.
                int flags = this.changed | 1;
                NamazTimeSectionKt.NamazTimeSection(this.title, this.link, this.modifier, this.permissionState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                NamazTimeSectionKt.NamazTimeSection(this.title, this.link, this.modifier, this.permissionState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
