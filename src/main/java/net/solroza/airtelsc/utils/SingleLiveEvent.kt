package net.solroza.airtelsc.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/** Live data that hands each value it is given to an observer only once. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Cleared by the first observer to take a value, so with several observers only one of them
     * receives each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        // Raised before super.setValue runs, so the flag is already set when it does.
        pending.set(true)
        super.setValue(t)
    }

}
