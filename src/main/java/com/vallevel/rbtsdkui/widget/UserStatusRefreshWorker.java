package com.vallevel.rbtsdkui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallevel.rbtsdkui.util.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * A Worker that posts a user status refresh event to the EventBus.
 */
public class UserStatusRefreshWorker extends Worker {

    public UserStatusRefreshWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result.Success doWork() {
        Logger.init();
        EventBus.getDefault().post(new UserStatusEventBus());
        // Always reports success, so WorkManager never retries this work.
        return new ListenableWorker.Result.Success();
    }

    /**
     * Subscribers match on this type. It is an inner class, so each instance needs an enclosing
     * worker.
     */
    public class UserStatusEventBus {
        // Event posted to trigger a user status refresh check
    }
}
