/*
 * Supplies, when invoked, a processEvent message with the repository's trigger-event value, read
 * at invoke time rather than at construction.
 */
package com.moengage.rtt.internal

import com.moengage.rtt.internal.repository.RttRepository

internal class ProcessEventRepositoryLog(private val repository: RttRepository) : Function0<String> {
  override fun invoke(): String {
    return "RTT_3.4.0_EventProcessor processEvent() : Trigger Events: ${repository.c.a}"
  }
}
