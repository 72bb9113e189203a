package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CampaignPopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The identifier is a constant zero. The KeepFieldType field keeps a typed reference to
   * CampaignPopupViewModel.
   */
  public static final int identifier = 0;

  @KeepFieldType
  static CampaignPopupViewModel keepFieldType;
}
