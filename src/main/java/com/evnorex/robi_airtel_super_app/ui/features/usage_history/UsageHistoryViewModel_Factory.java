package com.evnorex.robi_airtel_super_app.ui.features.usage_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsageHistoryViewModel_Factory implements Factory<UsageHistoryViewModel> {
  @Override
  public final UsageHistoryViewModel get() {
    throw null;
  }
}
