package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EBillDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static EBillDialogViewModel keepFieldType;
}
