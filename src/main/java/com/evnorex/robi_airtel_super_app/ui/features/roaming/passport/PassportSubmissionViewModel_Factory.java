package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Hilt uses to supply PassportSubmissionViewModel.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PassportSubmissionViewModel_Factory implements Factory<PassportSubmissionViewModel> {
  @Override
  public final PassportSubmissionViewModel get() {
    throw null;
  }
}
