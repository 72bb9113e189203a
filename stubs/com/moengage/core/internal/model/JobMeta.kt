// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model

import android.app.job.JobParameters
import com.moengage.core.internal.listeners.OnJobCompleteListener

/** The job a finished background task belongs to. */
class JobMeta(@JvmField val a: JobParameters?)

/** A job's parameters and who to tell when it ends. */
class MoEJobParameters(@JvmField val a: JobParameters?, @JvmField val b: OnJobCompleteListener)
