/*
 * Captures the arguments of a RoamingTab or CountryDetailsContent call so that invoke, given a
 * Composer, can repeat that call later with the same values. The constructor taking a
 * LatchedPartner fixes variant at 2 and feeds the default branch. The constructor taking a
 * TabResponse lets the caller choose the variant, and branches 0 and 1 both pass the stored values
 * to RoamingTab. The slots are shared between the two targets, so what data, modelOrCallback and
 * callback hold depends on which constructor built the object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.LatchedPartner;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.RoamingTabViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for the roaming tab and the country details content; variant selects the target.
public final class RoamingSubPageLambda implements Function2 {
    /**
     * Read only by invoke: 0 and 1 call RoamingTab, and every other value falls to
     * CountryDetailsContent.
     */
    public final int variant;
    public final Modifier modifier;
    public final boolean primaryFlag;
    /**
     * Holds a TabResponse for variants 0 and 1 and a LatchedPartner otherwise; both can be stored
     * here because the field is typed as Parcelable.
     */
    public final Parcelable data;
    /**
     * A RoamingTabViewModel for RoamingTab and a Function0 for CountryDetailsContent; invoke casts
     * it to match the branch it takes.
     */
    public final Object modelOrCallback;
    public final boolean secondaryFlag;
    /**
     * A Function2 event handler for RoamingTab or a Function0 click handler for
     * CountryDetailsContent.
     */
    public final Function callback;
    /**
     * Change mask from the original call, reused unchanged on every invoke.
     */
    public final int changed;

    /**
     * Always sets variant to 2, so invoke takes the default branch and casts data back to
     * LatchedPartner.
     */
    public RoamingSubPageLambda(Modifier modifier, boolean primaryFlag, LatchedPartner latchedPartner, Function0 function0, boolean secondaryFlag, Function0 function02, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.primaryFlag = primaryFlag;
        this.data = latchedPartner;
        this.modelOrCallback = function0;
        this.secondaryFlag = secondaryFlag;
        this.callback = function02;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the saved mask and passes it through updateChangedFlags before
                // handing it on as the composable's flags; the other branches do the same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.secondaryFlag;
                Function2 onEvent = (Function2) this.callback;
                RoamingTabKt.RoamingTab(this.primaryFlag, (TabResponse) this.data, this.modifier, (RoamingTabViewModel) this.modelOrCallback, flag, onEvent, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.secondaryFlag;
                Function2 onEvent = (Function2) this.callback;
                RoamingTabKt.RoamingTab(this.primaryFlag, (TabResponse) this.data, this.modifier, (RoamingTabViewModel) this.modelOrCallback, flag, onEvent, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.secondaryFlag;
                Function0 onClick = (Function0) this.callback;
                // CountryDetailsContent takes modifier first, unlike RoamingTab, so the stored
                // slots are passed in a different order here.
                CountryDetailsScreenKt.CountryDetailsContent(this.modifier, this.primaryFlag, (LatchedPartner) this.data, (Function0) this.modelOrCallback, flag, onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only 0 or 1 fit as variant here; any other value sends invoke to the default branch, whose
     * casts of data to LatchedPartner and modelOrCallback to Function0 would throw
     * ClassCastException.
     */
    public RoamingSubPageLambda(boolean z, TabResponse tabResponse, Modifier modifier, RoamingTabViewModel roamingTabViewModel, boolean z2, Function2 function2, int changed, int variant) {
        this.variant = variant;
        this.primaryFlag = z;
        this.data = tabResponse;
        this.modifier = modifier;
        this.modelOrCallback = roamingTabViewModel;
        this.secondaryFlag = z2;
        this.callback = function2;
        this.changed = changed;
    }
}
