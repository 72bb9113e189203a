package com.evnorex.robi_airtel_super_app.work_manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for SaveNotificationWorker; the empty metadata annotations list no
 * qualifiers or scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveNotificationWorker_Factory {
}
