package net.solroza.airtelsc.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** setOrPostValue(value) on any MutableLiveData: set at once on the main thread, posted from others. */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
