/*
 * Logs a snapshot of one loan calculation under the tag LOAN_CALCULATION when invoked, with one
 * field per line.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan;

import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * All seven fields are captured at construction and only read in invoke, so the log shows the
 * values from creation time, not from the moment of the call.
 */
public final class LoanCalculationLogger implements Function0 {
    public final float loanAmount;
    public final int amount;
    public final boolean offerAvailed;
    public final float remainingLoan;
    public final float clearedLoan;
    public final float extraAmountInBalance;
    public final int breakdownId;

    public LoanCalculationLogger(float loanAmount, int amount, boolean offerAvailed, float remainingLoan, float clearedLoan, float extraAmountInBalance, int breakdownId) {
        this.loanAmount = loanAmount;
        this.amount = amount;
        this.offerAvailed = offerAvailed;
        this.remainingLoan = remainingLoan;
        this.clearedLoan = clearedLoan;
        this.extraAmountInBalance = extraAmountInBalance;
        this.breakdownId = breakdownId;
    }

    @Override
    public final Object invoke() {
        // trimIndent drops the blank first and last lines and the shared sixteen-space indent.
        // With loanAmount 50 and amount 100 the first lines read "loanAmount: 50.0" and "amount:
        // 100" at column zero, because floats are printed in Java form.
        ExtensionsKt.logMessage(StringsKt.trimIndent("\n                loanAmount: " + this.loanAmount + "\n                amount: " + this.amount
                + "\n                offerAvailed: " + this.offerAvailed + "\n                remainingLoan: " + this.remainingLoan
                + "\n                clearedLoan: " + this.clearedLoan + "\n                extraAmountInBalance: " + this.extraAmountInBalance
                + "\n                breakdownId: " + this.breakdownId + "\n            "), "LOAN_CALCULATION");
        return Unit.INSTANCE;
    }
}
