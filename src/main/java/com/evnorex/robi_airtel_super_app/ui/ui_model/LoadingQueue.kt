/*
 * A HashSet of loading states with helpers to copy it, test membership and pick entries by runtime
 * class.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import kotlin.reflect.KClass

class LoadingQueue<T> : HashSet<T>() {

    /**
     * Returns a separate set with the same entries, so later changes to either set do not affect
     * the other.
     */
    fun copy(): LoadingQueue<T> {
        return LoadingQueue<T>().also {
            it.addAll(this)
        }
    }

    override val size: Int
        get() = super.size

    fun isPresent(state: T): Boolean {
        return this.contains(state)
    }

    fun presentEntriesByClass(kClass: KClass<*>): List<T> {
        // Compares exact classes, so instances of subclasses are excluded, and null entries are
        // skipped.
        return this.filter { it != null && it::class == kClass }
    }

}
