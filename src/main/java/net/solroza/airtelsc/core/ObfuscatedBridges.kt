package net.solroza.airtelsc.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The MutableLiveData that the screens hold under the name e0_2. n(value) sets the value at once
 * on the main thread and posts it from any other thread.
 */
open class e0_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun n(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}

/** n(value) on any MutableLiveData: as e0_2.n, set at once on the main thread, posted from others. */
fun <T> MutableLiveData<T>.n(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
