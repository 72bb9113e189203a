package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CampaignPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static CampaignPopupViewModel keepFieldType;
}
