// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.listeners

import com.moengage.core.internal.model.JobMeta

fun interface OnJobCompleteListener {
    fun a(jobMeta: JobMeta)
}
