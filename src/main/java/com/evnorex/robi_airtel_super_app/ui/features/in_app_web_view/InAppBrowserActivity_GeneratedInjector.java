/*
 * Entry point installed in the activity component. The activity's base class casts its generated
 * component to this type to inject fields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = InAppBrowserActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InAppBrowserActivity_GeneratedInjector {
  void inject(InAppBrowserActivity inAppBrowserActivity);
}
