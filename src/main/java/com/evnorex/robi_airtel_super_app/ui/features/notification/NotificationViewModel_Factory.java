package com.evnorex.robi_airtel_super_app.ui.features.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  @Override
  public NotificationViewModel get() {
    throw null;
  }
}
