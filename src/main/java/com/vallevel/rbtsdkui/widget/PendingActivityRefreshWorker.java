package com.vallevel.rbtsdkui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs once after the pending-activation interval and asks the "my tunes" screen (over the
 * event bus) to reload, so tunes that were pending show their new state.
 */
public class PendingActivityRefreshWorker extends Worker {

    /** The reload request posted on the event bus. */
    public static class RefreshEventBus {
    }

    public PendingActivityRefreshWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        EventBus.getDefault().post(new RefreshEventBus());
        return Result.success();
    }
}
