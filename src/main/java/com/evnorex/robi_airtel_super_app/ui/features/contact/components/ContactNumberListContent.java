/*
 * Stores the arguments for one of three contact-number composables and replays that call when
 * given a Composer. Each branch passes the same modifier, contact, selected numbers, number map,
 * multi-select flag and selection callback, so the variant alone decides which composable draws
 * the numbers. The generic invoke unboxes the Integer flag argument and delegates to the typed
 * invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components;

public final class ContactNumberListContent implements kotlin.jvm.functions.Function2 {
    // 0: contact numbers, 1: multi number picker, otherwise single number picker.
    public final int $variant;
    public final boolean $multiSelect;
    public final com.evnorex.robi_airtel_super_app.data.model.NameWiseContact $contact;
    public final androidx.compose.ui.Modifier $modifier;
    public final java.util.Map $numberMap;
    public final kotlin.jvm.functions.Function1 $onNumberSelected;
    public final java.util.Set $selectedNumbers;
    public final int $$changed;

    /**
     * The constructor order differs from the call order. Here numberMap comes before
     * selectedNumbers and onNumberSelected comes before multiSelect, and both pairs are reversed
     * when passed on, so callers must not match arguments by position.
     */
    public ContactNumberListContent(int changed, int variant, androidx.compose.ui.Modifier modifier, com.evnorex.robi_airtel_super_app.data.model.NameWiseContact contact, java.util.Map numberMap, java.util.Set selectedNumbers, kotlin.jvm.functions.Function1 onNumberSelected, boolean multiSelect) {
        $variant = variant;
        $modifier = modifier;
        $contact = contact;
        $selectedNumbers = selectedNumbers;
        $numberMap = numberMap;
        $multiSelect = multiSelect;
        $onNumberSelected = onNumberSelected;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((java.lang.Integer) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The changed argument is ignored, and each branch forwards the stored flag word with its low
     * bit set, normalized by updateChangedFlags. Any variant other than 0 or 1, including negative
     * values, takes the single-number picker.
     */
    public final void invoke(@org.jetbrains.annotations.Nullable androidx.compose.runtime.Composer composer, int changed) {
        switch ($variant) {
            case 0:
                com.evnorex.robi_airtel_super_app.ui.features.contact.components.ComtactPickerItemKt.ContactNumbers($modifier, $contact, $selectedNumbers, $numberMap, $multiSelect, $onNumberSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return;
            case 1:
                com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactPickerMultiContactNumberKt.ContactPickerMultiContactNumber($modifier, $contact, $selectedNumbers, $numberMap, $multiSelect, $onNumberSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return;
            default:
                com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactPickerSingleContactNumberKt.ContactPickerSingleContactNumber($modifier, $contact, $selectedNumbers, $numberMap, $multiSelect, $onNumberSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return;
        }
    }
}
