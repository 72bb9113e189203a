/*
 * Captures the 18 values of one PackSelectionSectionKtKt.PackSelectionSection call so the section
 * can be run again with a fresh Composer. The values include a PackType, an Offer, a
 * PaymentOption, three Lists, and Function0, Function1 and Function2 callbacks. invoke adds bit 0
 * to the first mask, normalises the first two masks, passes the third as stored, and returns
 * Unit.INSTANCE. Fields never change after construction, so each run repeats the same arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackSelectionSectionComposable implements Function2 {

    public final Modifier modifier;

    public final boolean constraints;

    public final List onPauseCmd;

    public final PackType isComponentsRecreating;

    public final boolean isLoading;

    /**
     * A boolean forwarded sixth; the PaymentOption value sits in showProgressDelayed.
     */
    public final boolean paymentOption;

    /**
     * The Offer is held here and forwarded seventh, right before the PaymentOption.
     */
    public final Offer showProgressImmediate;

    public final PaymentOption showProgressDelayed;

    public final Function1 loadingDialog;

    public final Function0 labelDialog;

    public final List fullName;

    public final List hyperlicenseInfo;

    public final Function2 clientMetadata;

    public final boolean virtualMicrodroidVersion;

    public final float localWebSettings;

    public final LoanDetails localSettingsVersion;

    public final Function1 credentials;

    public final Function1 description;

    public final int changedFlags;

    public final int vmMemoryMb;

    public final int changed;

    /**
     * The trailing ints split as i to changedFlags, i2 to vmMemoryMb and i3 to changed. All other
     * parameters map to fields one to one, in order.
     */
    public PackSelectionSectionComposable(Modifier modifier, boolean z, List list, PackType packType, boolean z2, boolean z3, Offer offer, PaymentOption paymentOption, Function1 function1, Function0 function0, List list2, List list3, Function2 function2, boolean z4, float f, LoanDetails loanDetails, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.changed = i3;
        this.modifier = modifier;
        this.constraints = z;
        this.onPauseCmd = list;
        this.isComponentsRecreating = packType;
        this.isLoading = z2;
        this.paymentOption = z3;
        this.showProgressImmediate = offer;
        this.showProgressDelayed = paymentOption;
        this.loadingDialog = function1;
        this.labelDialog = function0;
        this.fullName = list2;
        this.hyperlicenseInfo = list3;
        this.clientMetadata = function2;
        this.virtualMicrodroidVersion = z4;
        this.localWebSettings = f;
        this.localSettingsVersion = loanDetails;
        this.credentials = function12;
        this.description = function13;
        this.changedFlags = i;
        this.vmMemoryMb = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 must be a non-null Integer, since getClass on null throws,
        // though its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored changedFlags of 8 is passed to updateChangedFlags as 9; the second mask gets no
        // extra bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.vmMemoryMb);
        // Three Function1 fields are forwarded (loadingDialog, credentials, description), so their
        // positions must match PackSelectionSection's parameters or callbacks would be bound to
        // the wrong roles.
        PackSelectionSectionKtKt.PackSelectionSection(this.modifier, this.constraints, this.onPauseCmd, this.isComponentsRecreating, this.isLoading, this.paymentOption, this.showProgressImmediate, this.showProgressDelayed, this.loadingDialog, this.labelDialog, this.fullName, this.hyperlicenseInfo, this.clientMetadata, this.virtualMicrodroidVersion, this.localWebSettings, this.localSettingsVersion, this.credentials, this.description, composer, updatedChanged, updatedChanged1, this.changed);
        return Unit.INSTANCE;
    }
}
