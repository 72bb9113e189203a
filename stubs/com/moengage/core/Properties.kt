// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; event
// attributes kept in insertion order.
package com.moengage.core

/** Attributes of one tracked event; [d] tells whether the event counts as a user interaction. */
class Properties {

    val attributes = LinkedHashMap<String, Any?>()

    var d: Boolean = true

    /** Adds [value] under [name] (value first, as the SDK's callers pass it). */
    fun a(value: Any?, name: String): Properties {
        if (name.isNotBlank()) attributes[name] = value
        return this
    }

    override fun toString(): String = "Properties(attributes=$attributes, isInteractive=$d)"
}
