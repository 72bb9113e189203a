package com.evnorex.robi_airtel_super_app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods; only Dagger's generated markers are present.
 */
@DaggerGenerated
@QualifierMetadata
public final class RobiAirtelSuperApplication_MembersInjector implements MembersInjector<RobiAirtelSuperApplication> {
}
