/*
 * Composable restart lambda that calls one of three components again with a captured object and
 * boolean. Kind 0 calls the profile picture component, kind 1 calls the benefits list, and any
 * other kind calls an AccountDetailsBrandUi section divider. The single user field holds a
 * different type for each kind and is cast in invoke. The constructor's user argument must
 * therefore match the kind passed with it, or the cast throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.BenefitsSectionKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionLambda implements Function2 {
    public final boolean reused;
    public final int kind;
    /**
     * This field holds a ProfileResponse for kind 0, an ImmutableList for kind 1 and an
     * AccountDetailsBrandUi otherwise. In the default branch it is the object the divider is
     * called on, not an argument.
     */
    public final Object user;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean reused = this.reused;
        Object user = this.user;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                // Every branch passes the captured mask with bit 0 set; a captured 0 reaches
                // updateChangedFlags as 1.
                ProfilePicComponentKt.ProfilePictureComponent((ProfileResponse) user, reused, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                BenefitsSectionKt.benefitsList((ImmutableList) user, reused, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ((AccountDetailsBrandUi) user).SectionDivider(reused, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ProfileSectionLambda(Object user, boolean reused, int changed, int kind) {
        this.kind = kind;
        this.user = user;
        this.reused = reused;
        this.changed = changed;
    }
}
