/*
 * Empty composable body: skips to the group end when (changed and 3) is 2 and the composer is
 * skipping, otherwise throws NullPointerException.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composer

internal class CustomSwitchPrevLambda
  : Function2<Composer,Int,Unit> {
  override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) != 2 || !composer.skipping) {
          throw NullPointerException()
      }
      composer.skipToGroupEnd()
  }
}
