/*
 * Re-runs one of three text-input composables with a captured value, change callback and changed
 * flags when called with a Composer and an int. The kind field picks the target: 0 calls
 * SendToInput, 1 calls AddNewContact, and any other value calls FamilyNameTextField.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactInputLambda implements Function2 {
    public final int changed;
    public final Function1 onValueChange;
    public final String value;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * The argument order differs from the field order: the first int is the changed flags and the
     * second is kind.
     */
    public ContactInputLambda(String str, int i, int i2, Function1 function1) {
        this.kind = i2;
        this.value = str;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The second argument is unboxed but unused; anything other than an Integer throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing with 1 sets bit 0 before updateChangedFlags processes the flags; for
                // example, a changed value of 6 becomes 7.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EasyPlanSendToInputKt.SendToInput(this.value, this.onValueChange, composer, a);
                return Unit.INSTANCE;
            case 1:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddNewContactComponentKt.AddNewContact(this.value, this.onValueChange, composer, a2);
                return Unit.INSTANCE;
            // Reached for every kind other than 0 and 1, including negative values.
            default:
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyFamilyEditContentKt.FamilyNameTextField(this.value, this.onValueChange, composer, a3);
                return Unit.INSTANCE;
        }
    }
}
