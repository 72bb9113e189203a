/*
 * AutoConsumerCache backed by a ViewModel, holding one in-memory value that starts as null.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.lifecycle.ViewModel

class AutoConsumerCacheDefaultViewModel<T : Any?> : ViewModel(), AutoConsumerCache<T> {
    private var value: T? = null
    override fun getValue(): T? = value
    override fun setValue(value: T?) {
        this.value = value
    }
}
