/*
 * Entry point in the activity component that Hilt_HomeActivity casts its component to, so inject
 * can populate a HomeActivity's fields.
 */
package com.evnorex.robi_airtel_super_app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivity_GeneratedInjector {
  void inject(HomeActivity homeActivity);
}
