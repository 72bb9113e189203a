/*
 * Holds a selection limit and a MutableState, and acts on them when called with no arguments. It
 * either reports whether a set of contacts has reached the limit or toggles a stored number. The
 * constructor used fixes the branch: the (int, MutableState) one picks the toggle and the
 * (MutableState, int) one picks the limit check.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact;

public final class ContactSelectionLambda implements kotlin.jvm.functions.Function0 {
    // 0: checks whether the selection limit is reached; otherwise toggles the stored value.
    public final int $variant;
    public final int $maxSelection;
    public final androidx.compose.runtime.MutableState $selectedContacts;

    public ContactSelectionLambda(int maxSelection, androidx.compose.runtime.MutableState selectedContacts) {
        $variant = 1;
        $maxSelection = maxSelection;
        $selectedContacts = selectedContacts;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                // With maxSelection 3 and a set of three contacts this returns true. A limit of
                // zero or less is always reported as reached, because a set size is never
                // negative.
                return Boolean.valueOf(((java.util.Set) $selectedContacts.getValue()).size() >= $maxSelection);
            default:
                {
                    // Sets the value, or clears it when it already holds the same number.
                    java.lang.Integer value = (java.lang.Integer) $selectedContacts.getValue();
                    if (value == null || $maxSelection != value.intValue()) {
                        $selectedContacts.setValue($maxSelection);
                    } else {
                        $selectedContacts.setValue(null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public ContactSelectionLambda(androidx.compose.runtime.MutableState selectedContacts, int maxSelection) {
        $variant = 0;
        $selectedContacts = selectedContacts;
        $maxSelection = maxSelection;
    }
}
