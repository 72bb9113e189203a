/*
 * Returns one of three values, picked by the integer fixed at construction, each time it is
 * invoked as a Kotlin no-argument function. Variant 0 only forces a holder class to initialize and
 * returns Unit. Variant 1 builds a new EmployeeBalanceUiData, and any other variant builds a new
 * EmployeeMainBalanceUiData.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeBalanceUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeMainBalanceUiData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmployeeBalanceSectionSupplier implements Function0 {
    public final int variant;

    public EmployeeBalanceSectionSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 have their own branches, so 2, negatives or any other int take the default
        // branch.
        switch (this.variant) {
            case 0:
                {
                    // Reading the static field makes sure the holder class is initialized.
                    int marker = ComposableSingletons$EmployeeMainBalanceKt$1.initMarker;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Lazy sampleData = EmployeeBalanceKt.sampleData;
                    // The third string carries inline HTML markup for the validity line.
                    return new EmployeeBalanceUiData("Employee Balance", "\u09f3 18990.00",
                            "<span>Valid till <strong>31 Jan 2023</strong></span>");
                }
            default:
                {
                    Lazy sampleData = EmployeeMainBalanceKt.sampleData;
                    return new EmployeeMainBalanceUiData("Main Balance", "\u09f3120.00",
                            "<span>Valid till <strong>24 Jan 2023</strong></span>");
                }
        }
    }
}
