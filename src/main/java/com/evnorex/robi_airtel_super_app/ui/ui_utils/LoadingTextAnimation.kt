/*
 * Cycles a dot count 1, 2, 3, 1 every 500 ms until the calling coroutine is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun animateLoadingDots(dotsCount: MutableState<Int>) {
  delay(500)
  
  while (true) {
    dotsCount.value = (dotsCount.value % 3) + 1
    delay(500)
  }
}
