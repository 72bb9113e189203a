/*
 * Captures every argument of one AutoPayConfigureLandingContent call so that Compose can run that
 * call again with a new Composer. The constructor stores the nineteen screen values and three flag
 * words in final fields. Each invoke replays the same call with the same data and callbacks, and
 * only the change-tracking flags are adjusted first. No field is reassigned after construction, so
 * every replay uses the references the lambda was built with.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayConfigureLandingContentComposable implements Function2<Composer, Integer, Unit> {
    public final List autoPayItems;
    public final String amountText;
    public final TextFieldValue amountInput;
    public final List dropdownItems;
    public final int tabIndex;
    public final Function1 onAmountChange;
    public final Function1 onMsisdnChange;
    public final Function1 onDropdownSelect;
    public final Function1 onContactPick;
    public final Function0 onConfirm;
    public final ProfileResponse profile;
    public final HashMap amountMap;
    public final Function2 onDropdownItemSelected;
    public final boolean isLoading;
    public final String errorText;
    public final Function1 onCalendarChange;
    public final Function1 onCalendarSelect;
    public final Modifier modifier;
    public final String msisdn;
    /**
     * Three ints of Compose change flags, passed to the content function in this order after the
     * Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameters arrive in the content function's own argument order, which differs from the field
     * declaration order above. invoke forwards them in this constructor order, so reordering one
     * place means reordering the other.
     */
    public AutoPayConfigureLandingContentComposable(Modifier modifier, String msisdn, TextFieldValue amountInput,
                                             List dropdownItems, int tabIndex,
                                             Function1 onAmountChange, Function1 onMsisdnChange, Function1 onDropdownSelect,
                                             Function1 onContactPick, Function0 onConfirm,
                                             ProfileResponse profile, List autoPayItems, HashMap amountMap,
                                             Function2 onDropdownItemSelected, boolean isLoading, String amountText,
                                             String errorText, Function1 onCalendarChange, Function1 onCalendarSelect,
                                             int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.msisdn = msisdn;
        this.amountInput = amountInput;
        this.dropdownItems = dropdownItems;
        this.tabIndex = tabIndex;
        this.onAmountChange = onAmountChange;
        this.onMsisdnChange = onMsisdnChange;
        this.onDropdownSelect = onDropdownSelect;
        this.onContactPick = onContactPick;
        this.onConfirm = onConfirm;
        this.profile = profile;
        this.autoPayItems = autoPayItems;
        this.amountMap = amountMap;
        this.onDropdownItemSelected = onDropdownItemSelected;
        this.isLoading = isLoading;
        this.amountText = amountText;
        this.errorText = errorText;
        this.onCalendarChange = onCalendarChange;
        this.onCalendarSelect = onCalendarSelect;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Unboxing fails fast if the changed value is null, but the number itself is not used,
        // because the stored flags drive the replay.
        num.intValue();
        // Bit 1 is set on the first word before it is normalised, as in Compose restart lambdas,
        // so the replayed call is not skipped as unchanged. For example, stored flags 6 become 7.
        // The second word is only normalised.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The third flag set is passed on as it is
        AutoPayConfigureLandingContentKt.AutoPayConfigureLandingContent(modifier, msisdn, amountInput, dropdownItems, tabIndex, onAmountChange, onMsisdnChange, onDropdownSelect, onContactPick, onConfirm, profile, autoPayItems, amountMap, onDropdownItemSelected, isLoading, amountText, errorText, onCalendarChange, onCalendarSelect, composer, changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
    }
}
