/*
 * Entry point installed in the service component. Hilt_RasaFcmService casts its component to this
 * interface and calls inject to fill the service's fields.
 */
package com.evnorex.robi_airtel_super_app.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RasaFcmService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RasaFcmService_GeneratedInjector {
  void inject(RasaFcmService rasaFcmService);
}
