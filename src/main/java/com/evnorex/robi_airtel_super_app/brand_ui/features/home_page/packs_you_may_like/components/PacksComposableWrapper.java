/*
 * Packs the arguments for one of three composables into one Function2 of (Composer, Integer): a
 * pack card, a retry dialog or the VoLTE landing content. Each constructor fixes stateIndex and
 * spreads its values over three untyped Object fields, two booleans and one Function. invoke then
 * casts those fields back according to stateIndex. So the constructor that was used decides both
 * which composable runs and how each shared field must be read.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.VoLTELandingScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PacksComposableWrapper implements Function2 {
    /**
     * Holds a Modifier for index 0, the second String for index 1 and a Function0 for index 2.
     * invoke casts it to match, so its type must agree with the constructor that set stateIndex.
     */
    public final Object primary;
    /**
     * Holds the String for index 0, the first String for index 1 and the List for index 2.
     */
    public final Object secondary;
    /**
     * Holds PackData for index 0, the first Function0 for index 1 and the CsoResponse for index 2.
     */
    public final Object payload;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Cast to Function1 for indices 0 and 2 and to Function0 for index 1.
     */
    public final Function callback;
    public final int changed;
    /**
     * Passed through as the last argument of each call without change, unlike changed, which gets
     * bit 0 set first.
     */
    public final int defaults;
    public final int stateIndex;

    public PacksComposableWrapper(Modifier modifier, String str, PackData packData, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.stateIndex = 0;
        this.primary = modifier;
        this.secondary = str;
        this.payload = packData;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The first String goes to secondary and the second to primary. invoke reads secondary before
     * primary, so CommonRetryDialog gets the two strings back in this constructor's parameter
     * order.
     */
    public PacksComposableWrapper(String str, String str2, boolean z, Function0 function0, boolean z2, Function0 function02, int i, int i2) {
        this.stateIndex = 1;
        this.secondary = str;
        this.primary = str2;
        this.firstFlag = z;
        this.payload = function0;
        this.secondFlag = z2;
        this.callback = function02;
        this.changed = i;
        this.defaults = i2;
    }

    public PacksComposableWrapper(boolean z, boolean z2, Function0 function0, Function1 function1, List list, CsoResponse csoResponse, int i, int i2) {
        this.stateIndex = 2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.primary = function0;
        this.callback = function1;
        this.secondary = list;
        this.payload = csoResponse;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Index 2 is reached through the default branch; no constructor sets any other value, so
        // only the three shown calls can occur.
        switch (this.stateIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PacksYouMayLikeKt.PackCard((Modifier) this.primary, (String) this.secondary, (PackData) this.payload, this.firstFlag, this.secondFlag, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonRetryDialogKt.CommonRetryDialog((String) this.secondary, (String) this.primary, this.firstFlag, (Function0) this.payload, this.secondFlag, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                VoLTELandingScreenKt.VoLTELandingScreenContent(this.firstFlag, this.secondFlag, (Function0) this.primary, (Function1) this.callback, (List) this.secondary, (CsoResponse) this.payload, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
