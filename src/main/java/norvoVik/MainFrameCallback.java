/*
 * Frame callback for the Choreographer that reads several coroutine dispatcher statics each time a
 * frame is delivered to it.
 */
package norvoVik;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class MainFrameCallback implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long l) {
        int value = HandlerDispatcherKt.a;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a;
        throw null;
    }
}
