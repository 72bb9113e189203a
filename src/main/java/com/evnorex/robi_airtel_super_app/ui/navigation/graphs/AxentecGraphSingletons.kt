/*
 * Keeps one wrapper around the Axentec home destination content, created once on first access.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.internal.ComposableLambdaImpl

object AxentecGraphSingletons {
  @JvmField
  val axentecLambda1: ComposableLambdaImpl

  init {
    axentecLambda1 = ComposableLambdaImpl(AxentecGraphLambda1, -330293644, false)
  }
}
