package com.evnorex.robi_airtel_super_app.ui.features.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for LoanViewModel, used by the Hilt ViewModel map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoanViewModel_Factory implements Factory<LoanViewModel> {
  @Override
  public LoanViewModel get() {
    throw null;
  }
}
