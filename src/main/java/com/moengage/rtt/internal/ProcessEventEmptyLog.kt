/*
 * Supplies, when invoked, a processEvent message prefix with no detail.
 */
package com.moengage.rtt.internal

internal class ProcessEventEmptyLog : Function0<String> {
  override fun invoke(): String {
    return "RTT_3.4.0_EventProcessor processEvent() : "
  }
}
