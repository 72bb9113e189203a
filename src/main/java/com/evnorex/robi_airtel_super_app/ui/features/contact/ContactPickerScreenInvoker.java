/*
 * Captures every argument of one ContactPickerScreen call so that the call can be repeated later
 * with a fresh Composer. The constructor stores the values, and the typed invoke passes them back
 * in the same order, adding the supplied composer and the stored flag words. The generic invoke
 * from Function2 unboxes its Integer argument, delegates to the typed one and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact;

public final class ContactPickerScreenInvoker implements kotlin.jvm.functions.Function2 {
    // Selects the branch in invoke; both branches make the same call.
    public final int $variant;
    public final androidx.compose.ui.Modifier $modifier;
    public final java.lang.String $searchQuery;
    public final androidx.compose.runtime.State $selectedContactsState;
    public final boolean $showHeader;
    public final long $transitionDuration;
    public final kotlin.jvm.functions.Function3 $footer;

    /**
     * First change-flag word from the original call; invoke ORs in its low bit before normalizing
     * it with updateChangedFlags.
     */
    public final int $$changed;

    /**
     * Second change-flag word, normalized and passed on without any bit added.
     */
    public final int $$changed1;

    /**
     * Bit mask of parameters left at their defaults, forwarded unchanged.
     */
    public final int $$default;
    public final kotlin.jvm.functions.Function0 $onDismiss;

    public final kotlin.jvm.functions.Function1 $onSelectionChange;
    public final boolean $singleSelection;
    public final androidx.compose.runtime.MutableState $selectedContacts$delegate;
    public final kotlin.jvm.functions.Function3 $itemContent;
    public final kotlin.jvm.functions.Function4 $rowContent;
    public final int $maxSelection;

    public final int $minSelection;

    /**
     * Parameters follow the ContactPickerScreen argument order rather than the field order. The
     * changed, changed1 and defaults arguments are the raw flag words, and variant only picks a
     * branch.
     */
    public ContactPickerScreenInvoker(androidx.compose.ui.Modifier modifier, java.lang.String searchQuery, androidx.compose.runtime.MutableState selectedContacts, androidx.compose.runtime.State selectedContactsState, kotlin.jvm.functions.Function3 itemContent, kotlin.jvm.functions.Function4 rowContent, boolean singleSelection, long transitionDuration, kotlin.jvm.functions.Function0 onDismiss, int minSelection, int maxSelection, boolean showHeader, kotlin.jvm.functions.Function3 footer, kotlin.jvm.functions.Function1 onSelectionChange, int changed, int changed1, int defaults, int variant) {
        $variant = variant;
        $modifier = modifier;
        $searchQuery = searchQuery;
        $selectedContacts$delegate = selectedContacts;
        $selectedContactsState = selectedContactsState;
        $itemContent = itemContent;
        $rowContent = rowContent;
        $singleSelection = singleSelection;
        $transitionDuration = transitionDuration;
        $onDismiss = onDismiss;
        $minSelection = minSelection;
        $maxSelection = maxSelection;
        $showHeader = showHeader;
        $footer = footer;
        $onSelectionChange = onSelectionChange;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = defaults;
    }

    /**
     * The changed argument is not read, so every replay reports the flags captured at
     * construction, with only the low bit of the first word forced on.
     */
    public final void invoke(@org.jetbrains.annotations.Nullable androidx.compose.runtime.Composer composer, int changed) {
        switch ($variant) {
            case 0:
                ContactPickerScreenKt.ContactPickerScreen($modifier, $searchQuery, $selectedContacts$delegate, $selectedContactsState, $itemContent, $rowContent, $singleSelection, $transitionDuration, $onDismiss, $minSelection, $maxSelection, $showHeader, $footer, $onSelectionChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed1), $$default);
                return;
            default:
                ContactPickerScreenKt.ContactPickerScreen($modifier, $searchQuery, $selectedContacts$delegate, $selectedContactsState, $itemContent, $rowContent, $singleSelection, $transitionDuration, $onDismiss, $minSelection, $maxSelection, $showHeader, $footer, $onSelectionChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed1), $$default);
                return;
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((java.lang.Integer) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
