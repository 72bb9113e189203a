package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickLinkViewModel_Factory implements Factory<QuickLinkViewModel> {

  @Override
  public final QuickLinkViewModel get() {
    throw null;
  }
}
