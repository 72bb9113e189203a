/*
 * Bundles several unrelated callback bodies into one class so that a single object can serve as a
 * remote-config success listener, a search filter click handler, a credential failure handler, a
 * scheduler critical section, a surface-processor future resolver or a task continuation. The
 * constructor stores a receiver, two arguments and a selector as plain Objects. Each interface
 * method casts them to the types its own body expects. Only attachCompleter and then read the
 * selector to choose between bodies; the other methods always run their single body.
 */
package app.callbacks2;

import app.rollouts.RolloutsNotifyRunnable;
import app.sdk.tasks.DispatchRunnable;

import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Pair;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow;
import com.vallevel.rbtsdkui.fragment.FragmentSearchSeeAll;
import com.vallevel.rbtsdkui.fragment.SearchSeeAllRunnable;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Because every method casts the three stored Objects to fixed types, an instance must only be
 * handed to the callback whose types it was built with; any other use fails with
 * ClassCastException at the first cast.
 */
public final class DispatchCallback implements SynchronizationGuard.CriticalSection, OnSuccessListener, CallbackToFutureAdapter.Resolver, OnFailureListener, Continuation, OnItemClickListener {
    // selects which callback body this instance runs
    public final int switching_field;
    /**
     * The object each body acts on: the subscriptions handler, the activity, the cancellation
     * signal, the scheduler, a surface processor, a completion source, the remote config or the
     * realtime client, depending on the body.
     */
    public final Object receiver;
    public final Object first;
    public final Object second;

    /**
     * Parameter order differs from field order: the receiver comes first and the selector second,
     * so callers must pass the selector as the second argument.
     */
    public DispatchCallback(Object obj, int i, Object firstArg, Object secondArg) {
        this.switching_field = i;
        this.receiver = obj;
        this.first = firstArg;
        this.second = secondArg;
    }

    @Override
    public final void onSuccess(Object obj) {
        Task task = (Task) this.first;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.second;
        ConfigContainer configContainer = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.receiver;
        try {
            // The config sent to the subscriber is read from the stored task rather than from the
            // success argument, and nothing is sent when that result is null.
            ConfigContainer configContainer2 = (ConfigContainer) task.getResult();
            if (configContainer2 != null) {
                // A FirebaseRemoteConfigException thrown anywhere in this block is swallowed, so
                // the subscriber simply gets no update for this result.
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutsNotifyRunnable(rolloutsStateSubscriber, rolloutsStateSubscriptionsHandler.b.a(configContainer2), 1));
            }
        } catch (FirebaseRemoteConfigException ignored) {
        }
    }

    @Override
    public final void onItemClick(View view, Object obj, int i, Pair[] pairArr) {
        String str;
        StoreChildItemRecyclerAdapter adapter;
        AppListPopupWindow.ItemBean itemBean = (AppListPopupWindow.ItemBean) obj;
        FragmentSearchSeeAll fragmentSearchSeeAll = ((SearchSeeAllActivity) this.receiver).searchFragment;
        if (fragmentSearchSeeAll != null) {
            ((AppListPopupWindow.ItemBean[]) this.first)[0] = itemBean;
            // Clicking the item whose key matches the stored item's key, ignoring case, clears the
            // filter: for example, a stored key "all" and a clicked key "ALL" give a null tag.
            if (!itemBean.key.equalsIgnoreCase(((AppListPopupWindow.ItemBean) this.second).key)) {
                str = itemBean.key;
            } else {
                str = null;
            }
            // Reloading is skipped when both the old and new tags are null, or when the old tag is
            // non-empty and equals the new one; for example, old "pop" and new "pop" does nothing,
            // while old "" and new "" still reloads.
            if ((fragmentSearchSeeAll.searchTag != null || str != null) && (TextUtils.isEmpty(fragmentSearchSeeAll.searchTag) || !fragmentSearchSeeAll.searchTag.equals(str))) {
                fragmentSearchSeeAll.searchTag = str;
                // Paging state is reset before either branch runs; totalCount of -1 marks the
                // total as not yet known.
                fragmentSearchSeeAll.items.clear();
                fragmentSearchSeeAll.itemCount = 0;
                fragmentSearchSeeAll.totalCount = -1;
                // An empty or null tag restores the unfiltered list from the bulk items of
                // listItem without calling loadData, then jumps to the top and shows the content.
                if (TextUtils.isEmpty(str)) {
                    ListItem listItem = fragmentSearchSeeAll.listItem;
                    if (listItem != null) {
                        if (fragmentSearchSeeAll.items == null) {
                            fragmentSearchSeeAll.items = new ArrayList<>(fragmentSearchSeeAll.listItem.getBulkItems());
                        } else {
                            fragmentSearchSeeAll.items.addAll(listItem.getBulkItems());
                        }
                        fragmentSearchSeeAll.itemCount = fragmentSearchSeeAll.items.size();
                    }
                    fragmentSearchSeeAll.recyclerView.post(new SearchSeeAllRunnable(fragmentSearchSeeAll, 1));
                    // Scrolling happens only when the adapter already has rows, so an empty list
                    // is never scrolled.
                    if (fragmentSearchSeeAll.recyclerView != null && (adapter = fragmentSearchSeeAll.adapter) != null && adapter.getItemCount() > 0) {
                        fragmentSearchSeeAll.recyclerView.scrollToPosition(0);
                    }
                    fragmentSearchSeeAll.showContent();
                    return;
                }
                // A non-empty tag posts the runnable with variant 2 and then calls loadData to
                // fetch results for that tag.
                fragmentSearchSeeAll.recyclerView.post(new SearchSeeAllRunnable(fragmentSearchSeeAll, 2));
                fragmentSearchSeeAll.loadData();
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Passes the cancellation signal, executor, credential callback and the failure on to the
        // credential provider's static handler, so this listener does no work of its own.
        CredentialProviderPlayServicesImpl.$r8$lambda$Cl2BKCsAmVhsKuatXKmGSWVFLNg((CancellationSignal) this.receiver, (Executor) this.first, (CredentialManagerCallback) this.second, exc);
    }

    @Override
    public final Object execute() {
        // Runs as a SynchronizationGuard critical section: the context and event go to the event
        // store first, then the context and 1 go to the scheduler's a field, and the section
        // returns null because its caller needs no value.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.receiver;
        EventStore eventStore = defaultScheduler.d;
        EventInternal eventInternal = (EventInternal) this.second;
        TransportContext transportContext = (TransportContext) this.first;
        eventStore.D0(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Selector 2 targets a DefaultSurfaceProcessor and any other value a DualSurfaceProcessor;
        // each wraps the dynamic range, map and completer in a DispatchRunnable (variant 4 or 5)
        // so that runnable can complete the future. The returned string only labels the future for
        // debugging.
        switch (this.switching_field) {
            case 2:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.receiver;
                // getClass() is called only to throw NullPointerException early if the receiver is
                // null.
                defaultSurfaceProcessor.getClass();
                defaultSurfaceProcessor.e(new DispatchRunnable(4, defaultSurfaceProcessor, (DynamicRange) this.first, (Map) this.second, completer), new androidx.camera.camera2.internal.t(1));
                return "Init GlRenderer";
            default:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.receiver;
                dualSurfaceProcessor.getClass();
                dualSurfaceProcessor.e(new DispatchRunnable(5, dualSurfaceProcessor, (DynamicRange) this.first, (Map) this.second, completer), new androidx.camera.camera2.internal.t(1));
                return "Init GlRenderer";
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.switching_field) {
            case 5: {
                // Copies the task's outcome into the shared completion source; the trySet calls
                // mean the first outcome wins and later ones are ignored without error.
                boolean successful = task.isSuccessful();
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.receiver;
                if (successful) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (((AtomicBoolean) this.first).getAndSet(true)) {
                    ((CancellationTokenSource) this.second).cancel();
                }
                // Always returns a completed task, so a failure is reported through the completion
                // source and never through this continuation.
                return Tasks.forResult(null);
            }
            case 6: {
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.receiver;
                firebaseRemoteConfig.getClass();
                Task fetchedTask = (Task) this.first;
                Task resultTask;
                // Activation goes ahead only when the fetch succeeded with a non-null config;
                // otherwise the result is false and nothing is written.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    ConfigContainer fetchedContainer = (ConfigContainer) fetchedTask.getResult();
                    Task activeTask = (Task) this.second;
                    // If the active config could not be read, the comparison is skipped and the
                    // fetched config is written anyway.
                    if (activeTask.isSuccessful()) {
                        ConfigContainer activeContainer = (ConfigContainer) activeTask.getResult();
                        // nothing to activate when the fetched config equals the active one
                        if (activeContainer != null && fetchedContainer.c.equals(activeContainer.c)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    // The fetched config goes to firebaseRemoteConfig.d.e, and the continuation
                    // built from a_2 is chained on the resulting task with firebaseRemoteConfig.b
                    // as the first argument.
                    Task putTask = firebaseRemoteConfig.d.e(fetchedContainer);
                    com.google.firebase.remoteconfig.a_2 continuation = new com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig);
                    resultTask = putTask.j(firebaseRemoteConfig.b, continuation);
                } else {
                    resultTask = Tasks.forResult(Boolean.FALSE);
                }
                return resultTask;
            }
            default: {
                int[] values = ConfigRealtimeHttpClient.r;
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.receiver;
                client.getClass();
                Task tokenTask = (Task) this.first;
                Task resultTask;
                // The auth token is checked before the installation ID, so when both lookups
                // failed only the token error is reported, with the token task's exception as its
                // cause.
                if (!tokenTask.isSuccessful()) {
                    resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                } else {
                    Task idTask = (Task) this.second;
                    if (!idTask.isSuccessful()) {
                        resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                    } else {
                        HttpURLConnection connection;
                        try {
                            URL url = null;
                            try {
                                // The endpoint is built by passing client.m to client.c.
                                url = new URL(client.c(client.m));
                            } catch (MalformedURLException e) {
                                // an invalid URL leaves url null
                            }
                            connection = (HttpURLConnection) url.openConnection();
                            String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
                            // The connection, the installation ID and the auth token go to
                            // client.l before the connection is returned as the task's result.
                            client.l(connection, (String) idTask.getResult(), token);
                        } catch (IOException e) {
                            // Any IOException raised while opening or setting up the connection
                            // becomes a failed task instead of being thrown to the caller.
                            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                        }
                        resultTask = Tasks.forResult(connection);
                    }
                }
                return resultTask;
            }
        }
    }
}
