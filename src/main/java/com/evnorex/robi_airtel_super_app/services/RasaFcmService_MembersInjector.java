/*
 * Members injector for RasaFcmService whose injectMembers does nothing, so this injector sets no
 * fields on the service.
 */
package com.evnorex.robi_airtel_super_app.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RasaFcmService_MembersInjector implements MembersInjector<RasaFcmService> {
  @Override
  public void injectMembers(RasaFcmService instance) {
  }
}
