package inflater

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/** Inflates a layout on a background thread and hands the view back on the main thread. */
class AsyncInflater(context: Context) {
    private val inflater = AsyncLayoutInflater(context)

    interface InflateCallback {
        fun onInflated(view: View, resid: Int, parent: ViewGroup?)
    }

    fun inflate(resid: Int, parent: ViewGroup?, callback: InflateCallback) {
        inflater.inflate(resid, parent) { view, id, group -> callback.onInflated(view, id, group) }
    }
}
