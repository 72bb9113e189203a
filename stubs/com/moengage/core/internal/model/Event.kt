// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model

/** A tracked event; [a] is its name. */
data class Event(
    @JvmField val a: String,
    val attributes: Map<String, Any?>,
    val isInteractive: Boolean,
    val time: Long = System.currentTimeMillis(),
)
