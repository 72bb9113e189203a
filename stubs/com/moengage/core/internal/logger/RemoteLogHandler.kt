// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; queues the
// SDK's remote log batches until they are sent.
package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/** Set while a drain of the queue runs. */
class SendingFlag {
    private val flag = AtomicBoolean(false)
    fun a(value: Boolean) = flag.set(value)
    fun get(): Boolean = flag.get()
}

class RemoteLogHandler(@JvmField val a: Context, @JvmField val b: SdkInstance) {
    /** Log batches waiting to be sent. */
    @JvmField
    val g: ConcurrentLinkedQueue<List<String>> = ConcurrentLinkedQueue()

    @JvmField
    val h: SendingFlag = SendingFlag()
}
