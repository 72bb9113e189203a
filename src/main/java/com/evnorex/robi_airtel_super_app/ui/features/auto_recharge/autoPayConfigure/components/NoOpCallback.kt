/*
 * Ignores any value it receives, serving wherever a (T) -> Unit callback is required.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

@Suppress("unused")
private class NoOpCallback<T> : (T) -> Unit {
    override fun invoke(value: T) = Unit
}
