/*
 * Lets the singleton component fill the application's injected fields:
 * Hilt_RobiAirtelSuperApplication.onCreate casts the component to this type and calls inject.
 */
package com.evnorex.robi_airtel_super_app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RobiAirtelSuperApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RobiAirtelSuperApplication_GeneratedInjector {
  void inject(RobiAirtelSuperApplication robiAirtelSuperApplication);
}
