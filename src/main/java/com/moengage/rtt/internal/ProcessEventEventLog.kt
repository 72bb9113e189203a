/*
 * Supplies, when invoked, a processEvent message embedding the event's a value at call time.
 */
package com.moengage.rtt.internal

import com.moengage.core.internal.model.Event

internal class ProcessEventEventLog(private val event: Event) : Function0<String> {
  override fun invoke(): String {
    return "RTT_3.4.0_EventProcessor processEvent() : event: ${event.a}"
  }
}
