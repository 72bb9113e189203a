package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt obtains RoamingBillViewModel through this factory; get() takes no arguments, so it is given
 * no injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoamingBillViewModel_Factory implements Factory<RoamingBillViewModel> {
  @Override
  public final RoamingBillViewModel get() {
    throw null;
  }
}
