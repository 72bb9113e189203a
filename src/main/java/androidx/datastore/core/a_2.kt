/*
 * A disposal handle that undoes one registration, chosen by a. Tag 0 detaches a callback from the
 * observer stored under a path and stops that observer once it has no callbacks left. Any other
 * tag removes the Runnable through removeCallbacks.
 */
package androidx.datastore.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : DisposableHandle {
    override fun dispose() {
        when (a) {
            0 -> {
                val path = b as String
                val callback = c as Function1<*, *>
                // Holding the lock on MulticastFileObserver.c makes the removal, the emptiness
                // check and the map removal one step for other code that takes the same lock.
                synchronized(MulticastFileObserver.c) {
                    val observers = MulticastFileObserver.d
                    val observer = observers.get(path) as MulticastFileObserver?
                    if (observer != null) {
                        observer.a.remove(callback)
                        if (observer.a.isEmpty()) {
                            observers.remove(path)
                            observer.stopWatching()
                        }
                    }
                }
            }
            else -> (b as HandlerContext).a.removeCallbacks(c as Runnable)
        }
    }
}
