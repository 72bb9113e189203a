package com.evnorex.robi_airtel_super_app.ui.features.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger finds this factory by its generated name, so renaming the class breaks injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
   // Never expected to be called; always fails with a NullPointerException.
   @Override
   public final FeedbackViewModel get() {
      throw null;
   }
}
