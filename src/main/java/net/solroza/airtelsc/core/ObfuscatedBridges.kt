package net.solroza.airtelsc.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** n(value) on any MutableLiveData: set at once on the main thread, posted from others. */
fun <T> MutableLiveData<T>.n(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
