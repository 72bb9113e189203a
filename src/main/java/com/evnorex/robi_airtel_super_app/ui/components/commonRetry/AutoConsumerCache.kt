/*
 * Contract for a holder that stores and returns one nullable value.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

interface AutoConsumerCache<T: Any?> {
    fun getValue(): T?
    fun setValue(value: T?)
}
