/*
 * Supplies, when invoked, a fixed processEvent message for the disabled case.
 */
package com.moengage.rtt.internal

internal class ProcessEventDisabledLog : Function0<String> {
  override fun invoke(): String {
    return "RTT_3.4.0_EventProcessor processEvent() : Account or SDK Disabled."
  }
}
