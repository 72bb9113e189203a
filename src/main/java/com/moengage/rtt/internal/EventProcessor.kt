/*
 * Holds one SDK instance in a private property and defines no behaviour.
 */
package com.moengage.rtt.internal

import com.moengage.core.internal.model.SdkInstance

internal class EventProcessor(private val sdkInstance: SdkInstance)
