/*
 * Gives the binds-module map entry its lazy class key as the view model's class name. The kept
 * field holds the type, so a rename keeps the string in step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LoanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.loan.LoanViewModel";

  @KeepFieldType
  LoanViewModel keepFieldType;
}
