/*
 * Replays one detail-row composable for an offer with a fresh Composer, choosing the target by
 * classId. 0 and 1 call the cashback and regular rows in PackSelectionItemKt, 2 calls the regular
 * row in PackSelectionItemForSuccessKt, and any other value calls that class's cashback row. Every
 * branch forwards the same six stored values in the same order with one changed mask, and returns
 * Unit.INSTANCE. Fields are set once in the constructor and never changed.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackSelectionItemForSuccessKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackSelectionItemComposable implements Function2 {

    // Selects which detail row composable is restarted on recomposition
    public final int classId;

    public final Offer name;

    public final boolean constraints;

    public final boolean onPauseCmd;

    public final Float description;

    public final Float padding;

    public final String MinSdkVersion;

    public final int createJobCmd;

    /**
     * The stored order differs from the parameter order. switchCompat, the seventh parameter,
     * becomes the mask createJobCmd, and the last int i becomes classId, so callers pass the mask
     * before the id.
     */
    public PackSelectionItemComposable(Offer offer, boolean z, boolean z2, Float f, Float f2, String str, int switchCompat, int i) {
        this.classId = i;
        this.name = offer;
        this.constraints = z;
        this.onPauseCmd = z2;
        this.description = f;
        this.padding = f2;
        this.MinSdkVersion = str;
        this.createJobCmd = switchCompat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Each branch casts obj to Composer itself, and a non-Composer throws
                // ClassCastException. obj2 must be a non-null Integer, although its value is
                // unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before normalising, so a stored 0 reaches updateChangedFlags as 1
                // and a stored 5 stays 5. The same step repeats in every branch.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.createJobCmd | 1);
                Offer name = this.name;
                boolean constraints = this.constraints;
                boolean cancelJobCmd = this.onPauseCmd;
                Float scope = this.description;
                Float alignment = this.padding;
                String modifier = this.MinSdkVersion;
                // The six values go in as an offer, two booleans, two Floats and a String. Both
                // Floats share a type, so swapping description and padding would compile
                // unnoticed.
                PackSelectionItemKt.CashbackPackDetailRow(name, constraints, cancelJobCmd, scope, alignment, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.createJobCmd | 1);
                Offer name2 = this.name;
                boolean constraints2 = this.constraints;
                boolean cancelJobCmd2 = this.onPauseCmd;
                Float scope2 = this.description;
                Float alignment2 = this.padding;
                String str = this.MinSdkVersion;
                PackSelectionItemKt.RegularPackDetailRow(name2, constraints2, cancelJobCmd2, scope2, alignment2, str, composer2, updatedChanged2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.createJobCmd | 1);
                Offer name3 = this.name;
                boolean constraints3 = this.constraints;
                boolean cancelJobCmd3 = this.onPauseCmd;
                Float scopeHandle = this.description;
                Float context2 = this.padding;
                String scope6 = this.MinSdkVersion;
                PackSelectionItemForSuccessKt.RegularPackDetailRow(name3, constraints3, cancelJobCmd3, scopeHandle, context2, scope6, composer3, updatedChanged3);
                return Unit.INSTANCE;
            // Ids below 0 or above 2 all reach this branch, so an unexpected id still draws a row
            // instead of failing.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.createJobCmd | 1);
                Offer name4 = this.name;
                boolean constraints4 = this.constraints;
                boolean cancelJobCmd4 = this.onPauseCmd;
                Float block = this.description;
                Float block2 = this.padding;
                String str2 = this.MinSdkVersion;
                PackSelectionItemForSuccessKt.CashbackPackDetailRow(name4, constraints4, cancelJobCmd4, block, block2, str2, composer4, updatedChanged4);
                return Unit.INSTANCE;
        }
    }
}
