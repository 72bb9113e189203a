package com.evnorex.robi_airtel_super_app.ui.features.carry_forward;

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
public final class CarryForwardViewModel_Factory implements Factory<CarryForwardViewModel> {
  @Override
  public CarryForwardViewModel get() {
    // throw null raises a NullPointerException, so every call to get() ends here without returning
    // a view model.
    throw null;
  }
}
