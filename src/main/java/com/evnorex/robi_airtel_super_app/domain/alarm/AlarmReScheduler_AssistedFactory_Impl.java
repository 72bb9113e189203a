package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Assisted factory that builds the AlarmReScheduler worker from WorkManager's context and
 * WorkerParameters.
 */
@DaggerGenerated
public final class AlarmReScheduler_AssistedFactory_Impl implements AlarmReScheduler_AssistedFactory {
  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}
