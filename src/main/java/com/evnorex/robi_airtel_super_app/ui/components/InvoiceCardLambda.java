/*
 * Replays an InvoiceCardKt.InvoiceCard call with the captured modifier, invoice data, payment
 * option and colour whenever a Compose restart scope invokes it. classId picks a branch, but both
 * branches make the identical call, so every id gives the same result.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvoiceCardLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Modifier modifier;
    public final InvoiceData invoiceData;
    public final PaymentOption paymentOption;
    /**
     * The colour is held as a long and passed to InvoiceCard unchanged.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * classId comes last in this constructor and is stored as given. Its only use is to choose
     * between two equal branches.
     */
    public InvoiceCardLambda(Modifier modifier, InvoiceData invoiceData, PaymentOption paymentOption, long color, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.invoiceData = invoiceData;
        this.paymentOption = paymentOption;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The lowest bit is forced into the saved change mask before it is passed on. The
                // Integer argument itself is ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                InvoiceCardKt.InvoiceCard(this.modifier, this.invoiceData, this.paymentOption, this.color, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Every classId other than 0 reaches this branch, which makes the same call as case 0.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                InvoiceCardKt.InvoiceCard(this.modifier, this.invoiceData, this.paymentOption, this.color, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
