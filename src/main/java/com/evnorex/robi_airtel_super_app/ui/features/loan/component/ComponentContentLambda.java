/*
 * Replays one of three composables when invoked with a Composer and an int. Each target takes
 * three strings, a Composer and a change mask. kind picks the target: 0 is ProfileHeader, 1 is
 * Timer, and every other value falls to ShowMainBalance. The strings are stored once and passed in
 * the same order to whichever target runs. The mask is updated the same way in every branch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.MainBalanceUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes one of three composables with its three captured strings.
public final class ComponentContentLambda implements Function2 {
    public final int kind;

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the second argument is the change mask and the
     * third is kind. So (s1, 0, 1, s2, s3) replays Timer with mask 0.
     */
    public ComponentContentLambda(String str, int i, int i2, String str2, String str3) {
        this.kind = i2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed only to check that it is an Integer; its value is ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed in first, so a stored mask of 0 reaches updateChangedFlags as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = this.firstText;
                String str2 = this.secondText;
                ProfileViewKt.ProfileHeader(str, str2, this.thirdText, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str3 = this.firstText;
                String str4 = this.secondText;
                PackDetailsScreenKt.Timer(str3, str4, this.thirdText, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str5 = this.firstText;
                String str6 = this.secondText;
                MainBalanceUIKt.ShowMainBalance(str5, str6, this.thirdText, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
