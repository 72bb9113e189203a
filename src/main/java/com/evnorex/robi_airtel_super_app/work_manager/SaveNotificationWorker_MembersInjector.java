package com.evnorex.robi_airtel_super_app.work_manager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for SaveNotificationWorker, with no qualified members listed.
 */
@DaggerGenerated
@QualifierMetadata
public final class SaveNotificationWorker_MembersInjector implements MembersInjector<SaveNotificationWorker> {
}
