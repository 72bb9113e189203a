/*
 * Captures every argument of one PackSelectionItemKt.RegularPackSelectionItem call in final
 * fields, starting with the onClose callback, so the call can be run again with a fresh Composer.
 * invoke normalises all three int masks with updateChangedFlags, adding bit 0 to the first only.
 * It then forwards the stored values plus the Composer and masks, and returns Unit.INSTANCE.
 * Fields are never reassigned, so each run repeats the same arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackDetailsScreenComposable implements Function2 {

    public final Function0 onClose;

    public final Modifier modifier;

    public final boolean constraints;

    public final Offer name;

    public final boolean onPauseCmd;

    public final boolean isComponentsRecreating;

    public final boolean isLoading;

    public final String title;

    public final Float isLoadingArguments;

    public final Float pauseDownload;

    public final String subtitle;

    public final boolean loadingDialog;

    public final Function0 onClick;

    public final List extensionDirectories;

    public final boolean fullName;

    public final List labelDialog;

    public final Function0 showProgressImmediate;

    public final Float showProgressDelayed;

    public final LoanDetails clientMetadata;

    public final boolean fs;

    public final float hyperlicenseInfo;

    public final Function1 vmMemoryMb;

    public final Function1 virtualMicrodroidVersion;

    public final int localWebSettings;

    public final int localSettingsVersion;

    public final int changed;

    /**
     * Parameters land in the fields of the same position, except the trailing ints: i goes to
     * localWebSettings, i2 to localSettingsVersion and i3 to changed. These three are flag masks,
     * not screen content.
     */
    public PackDetailsScreenComposable(Function0 function0, Modifier modifier, boolean z, Offer offer, boolean z2, boolean z3, boolean z4, String str, Float f, Float f2, String str2, boolean z5, Function0 function02, List list, boolean z6, List list2, Function0 function03, Float f3, LoanDetails loanDetails, boolean z7, float f4, Function1 function1, Function1 function12, int i, int i2, int i3) {
        this.changed = i3;
        this.onClose = function0;
        this.modifier = modifier;
        this.constraints = z;
        this.name = offer;
        this.onPauseCmd = z2;
        this.isComponentsRecreating = z3;
        this.isLoading = z4;
        this.title = str;
        this.isLoadingArguments = f;
        this.pauseDownload = f2;
        this.subtitle = str2;
        this.loadingDialog = z5;
        this.onClick = function02;
        this.extensionDirectories = list;
        this.fullName = z6;
        this.labelDialog = list2;
        this.showProgressImmediate = function03;
        this.showProgressDelayed = f3;
        this.clientMetadata = loanDetails;
        this.fs = z7;
        this.hyperlicenseInfo = f4;
        this.vmMemoryMb = function1;
        this.virtualMicrodroidVersion = function12;
        this.localWebSettings = i;
        this.localSettingsVersion = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The Integer in obj2 is read and dropped, and a null obj2 throws
        // NullPointerException on intValue.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the first mask only: a stored 2 reaches updateChangedFlags as 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.localWebSettings | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.localSettingsVersion);
        // Unlike the PackSelectionItem and PackSelectionSection restarters, the third mask here
        // also goes through updateChangedFlags before being passed on.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed);
        // The same types repeat (three Float fields, two Strings, two Lists, several booleans), so
        // the argument order must track RegularPackSelectionItem's parameter list exactly or
        // values would bind to the wrong parameters without a compile error.
        PackSelectionItemKt.RegularPackSelectionItem(this.onClose, this.modifier, this.constraints, this.name, this.onPauseCmd, this.isComponentsRecreating, this.isLoading, this.title, this.isLoadingArguments, this.pauseDownload, this.subtitle, this.loadingDialog, this.onClick, this.extensionDirectories, this.fullName, this.labelDialog, this.showProgressImmediate, this.showProgressDelayed, this.clientMetadata, this.fs, this.hyperlicenseInfo, this.vmMemoryMb, this.virtualMicrodroidVersion, composer, updatedChanged, updatedChanged1, i);
        return Unit.INSTANCE;
    }
}
