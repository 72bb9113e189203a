/*
 * Keeps a composable item lambda in a static field, so the SIM list content reuses one instance
 * and does not build a new lambda each time it is used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda needs a LazyItemScope receiver, so it can only be emitted as an item of a lazy list.
 */
object ComposableSingletonsRegisteredSimListContentKt {

  // Trailing spacer item at the end of the SIM list
  @JvmField
  val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(60.dp))
  }

}
