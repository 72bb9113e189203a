/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor fixes kind and fills the shared fields, and their types
 * depend on kind. data is a LoanResponse or a String, items a LoanProfileModel or a List, and
 * callback a Function1 or a Function0. invoke casts the fields back by kind, so the constructor
 * used must match the branch taken.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes LoanScreen (kind 0) or MyFamilyDetailContent (kind 1) with the captured arguments.
public final class LoanContentLambda implements Function2 {
    public final Object data;
    public final Function callback;
    public final int count;
    public final boolean flag;
    /**
     * Under kind 0 this is the change mask given to updateChangedFlags. Under kind 1 it goes to
     * MyFamilyDetailContent as an ordinary int argument, and defaultBits carries the mask.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int kind;
    public final Modifier modifier;
    public final Object items;

    /**
     * Kind 1 constructor: i6 lands in changedBits as a plain argument, and i7 lands in defaultBits
     * as the change mask.
     */
    public LoanContentLambda(Modifier modifier, String str, boolean z, List list, int i5, int i6, Function0 function0, int i7) {
        kind = 1;
        this.modifier = modifier;
        this.data = str;
        this.flag = z;
        this.items = list;
        this.count = i5;
        this.changedBits = i6;
        this.callback = function0;
        this.defaultBits = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
        case 0: {
            // obj must be a Composer. obj2 is cast to Integer only as a type check, and its value
            // is not used.
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Bit 0 is set before updateChangedFlags, so a stored mask of 6 goes in as 7.
            // defaultBits is passed last, unchanged.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            LoanScreenKt.LoanScreen(this.modifier, this.flag, this.count, (LoanResponse) this.data, (LoanProfileModel) this.items, (Function1) this.callback, composer, updateChangedFlags, this.defaultBits);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Here the mask comes from defaultBits, and MyFamilyDetailContent takes no separate
            // defaults argument.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
            MyFamilyDetailContentKt.MyFamilyDetailContent(this.modifier, (String) this.data, this.flag, (List) this.items, this.count, this.changedBits, (Function0) this.callback, composer, updateChangedFlags);
            return Unit.INSTANCE;
        }
    }
    }

    /**
     * Kind 0 constructor: i2 becomes the change mask, and i3 the defaults mask that is passed last
     * to LoanScreen.
     */
    public LoanContentLambda(Modifier modifier, boolean z, int i, LoanResponse loanResponse, LoanProfileModel loanProfileModel, Function1 function1, int i2, int i3) {
        kind = 0;
        this.modifier = modifier;
        this.flag = z;
        this.count = i;
        this.data = loanResponse;
        this.items = loanProfileModel;
        this.callback = function1;
        this.changedBits = i2;
        this.defaultBits = i3;
    }
}
