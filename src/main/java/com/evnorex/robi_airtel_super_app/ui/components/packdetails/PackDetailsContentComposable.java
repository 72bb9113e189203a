/*
 * Captures every argument of one PackSelectionItemKt.PackSelectionItem call in final fields so the
 * call can be run again later with a fresh Composer. invoke normalises the first two int masks,
 * then forwards the stored values, the Composer and the three masks in the constructor's own
 * parameter order, and returns Unit.INSTANCE. No field is reassigned after the constructor, so
 * each run passes the same values.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackDetailsContentComposable implements Function2 {

    public final Modifier modifier;

    public final Offer name;

    public final boolean constraints;

    public final boolean onPauseCmd;

    public final boolean isComponentsRecreating;

    public final boolean isLoading;

    public final PaymentOption paymentOption;

    public final Function0 showProgressImmediate;

    public final Function0 showProgressDelayed;

    public final List loadingDialog;

    public final List labelDialog;

    public final Function0 fullName;

    public final boolean clientMetadata;

    public final float virtualMicrodroidVersion;

    public final LoanDetails localWebSettings;

    public final Function1 localSettingsVersion;

    public final Function1 credentials;

    public final Float description;

    public final boolean latestZygoteVersionName;

    public final int hyperlicenseInfo;

    public final int vmMemoryMb;

    public final int changed;

    /**
     * Every parameter maps to the field in the same position except the three trailing ints. i
     * goes to hyperlicenseInfo, i2 to vmMemoryMb and i3 to changed, and invoke treats these as
     * flag masks rather than item data.
     */
    public PackDetailsContentComposable(Modifier modifier, Offer offer, boolean z, boolean z2, boolean z3, boolean z4, PaymentOption paymentOption, Function0 function0, Function0 function02, List list, List list2, Function0 function03, boolean z5, float f, LoanDetails loanDetails, Function1 function1, Function1 function12, Float f2, boolean z6, int i, int i2, int i3) {
        this.changed = i3;
        this.modifier = modifier;
        this.name = offer;
        this.constraints = z;
        this.onPauseCmd = z2;
        this.isComponentsRecreating = z3;
        this.isLoading = z4;
        this.paymentOption = paymentOption;
        this.showProgressImmediate = function0;
        this.showProgressDelayed = function02;
        this.loadingDialog = list;
        this.labelDialog = list2;
        this.fullName = function03;
        this.clientMetadata = z5;
        this.virtualMicrodroidVersion = f;
        this.localWebSettings = loanDetails;
        this.localSettingsVersion = function1;
        this.credentials = function12;
        this.description = f2;
        this.latestZygoteVersionName = z6;
        this.hyperlicenseInfo = i;
        this.vmMemoryMb = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2's value is ignored, but a null obj2 throws
        // NullPointerException on getClass and a non-Integer throws ClassCastException on the
        // cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs in bit 0 before updateChangedFlags, so a stored mask of 6 is passed in as 7, while
        // an odd mask is unchanged by the OR.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.hyperlicenseInfo | 1);
        // The second mask is normalised without adding bit 0.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.vmMemoryMb);
        boolean z = this.latestZygoteVersionName;
        // changed is forwarded last exactly as stored, with no updateChangedFlags call.
        int i = this.changed;
        Offer name = this.name;
        boolean constraints = this.constraints;
        boolean cancelJobCmd = this.onPauseCmd;
        PaymentOption paymentOption = this.paymentOption;
        Function0 addProgressDismissMeta = this.showProgressImmediate;
        Function0 alignment = this.showProgressDelayed;
        // The order must match PackSelectionItem's parameters exactly. Several values share a type
        // (booleans, two Function0s, two Lists, two Function1s), so a swapped pair would still
        // compile but bind the wrong values.
        PackSelectionItemKt.PackSelectionItem(this.modifier, name, constraints, cancelJobCmd, this.isComponentsRecreating, this.isLoading, paymentOption, addProgressDismissMeta, alignment, this.loadingDialog, this.labelDialog, this.fullName, this.clientMetadata, this.virtualMicrodroidVersion, this.localWebSettings, this.localSettingsVersion, this.credentials, this.description, z, composer, updatedChanged, updatedChanged1, i);
        return Unit.INSTANCE;
    }
}
