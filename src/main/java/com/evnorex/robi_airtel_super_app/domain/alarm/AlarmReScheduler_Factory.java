package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds Dagger scope and qualifier metadata for AlarmReScheduler and declares no members.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlarmReScheduler_Factory {
}
