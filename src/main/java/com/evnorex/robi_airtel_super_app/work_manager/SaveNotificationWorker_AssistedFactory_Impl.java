package com.evnorex.robi_airtel_super_app.work_manager;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SaveNotificationWorker_AssistedFactory_Impl implements SaveNotificationWorker_AssistedFactory {
  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    throw null;
  }
}
