package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CampaignPopupViewModel_Factory implements Factory<CampaignPopupViewModel> {
  @Override
  public CampaignPopupViewModel get() {
    // throw null raises a NullPointerException, so every call to get() ends here without returning
    // a view model.
    throw null;
  }
}
