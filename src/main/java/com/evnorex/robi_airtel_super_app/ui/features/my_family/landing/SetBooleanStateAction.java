/*
 * Small state-writing callback, with $type choosing what is written to $flagState. Codes 5, 22 and
 * 25 write true. Code 14 writes null. Code 20 writes false through
 * LabeledSeparatedDateInputKt.setStateValue. Code 28 writes the delete-account Offer object, and
 * any code not listed writes Notification. All remaining listed codes write false directly. Code
 * 15 writes nothing and instead reports whether the state's String value is empty. Because
 * different codes store different kinds of value, each state must be paired with a code whose
 * value type it accepts.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledSeparatedDateInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Notification;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {
    public final MutableState $flagState;
    /**
     * Set once in the constructor; the same instance always takes the same branch.
     */
    public final int $type;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch except code 15 returns this Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.$type) {
            case 0:
                this.$flagState.setValue(false);
                return unit;
            case 1:
                this.$flagState.setValue(false);
                return unit;
            case 2:
                this.$flagState.setValue(false);
                return unit;
            case 3:
                this.$flagState.setValue(false);
                return unit;
            case 4:
                this.$flagState.setValue(false);
                return unit;
            case 5:
                this.$flagState.setValue(true);
                return unit;
            case 6:
                this.$flagState.setValue(false);
                return unit;
            case 7:
                this.$flagState.setValue(false);
                return unit;
            case 8:
                this.$flagState.setValue(false);
                return unit;
            case 9:
                this.$flagState.setValue(false);
                return unit;
            case 10:
                this.$flagState.setValue(false);
                return unit;
            case 11:
                this.$flagState.setValue(false);
                return unit;
            case 12:
                this.$flagState.setValue(false);
                return unit;
            case 13:
                this.$flagState.setValue(false);
                return unit;
            case 14:
                // Code 14 resets the state to null, so the state paired with it must accept null.
                this.$flagState.setValue(null);
                return unit;
            case 15:
                // Returns a Boolean instead of Unit: true for "" and false for "abc". The value is
                // cast to String and its length is read, so a null or non-String value throws.
                return Boolean.valueOf(((String) this.$flagState.getValue()).length() == 0);
            case 16:
                this.$flagState.setValue(false);
                return unit;
            case 17:
                this.$flagState.setValue(false);
                return unit;
            case 18:
                this.$flagState.setValue(false);
                return unit;
            case 19:
                this.$flagState.setValue(false);
                return unit;
            case 20:
                // Code 20 is the only one that hands the write to
                // LabeledSeparatedDateInputKt.setStateValue instead of calling setValue directly.
                LabeledSeparatedDateInputKt.setStateValue(this.$flagState, false);
                return unit;
            case 21:
                this.$flagState.setValue(false);
                return unit;
            case 22:
                this.$flagState.setValue(true);
                return unit;
            case 23:
                this.$flagState.setValue(false);
                return unit;
            case 24:
                this.$flagState.setValue(false);
                return unit;
            case 25:
                this.$flagState.setValue(true);
                return unit;
            case 26:
                this.$flagState.setValue(false);
                return unit;
            case 27:
                this.$flagState.setValue(false);
                return unit;
            case 28:
                // This Offer is the delete-account Offer object imported from the profile settings
                // package, not a data-layer offer.
                this.$flagState.setValue(Offer.INSTANCE);
                return unit;
            default:
                // Any code not listed above, such as 29 or -1, stores Notification.INSTANCE.
                this.$flagState.setValue(Notification.INSTANCE);
                return unit;
        }
    }

    public SetBooleanStateAction(MutableState mutableState, int type) {
        this.$type = type;
        this.$flagState = mutableState;
    }
}
