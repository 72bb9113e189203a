/*
 * Holds eight composable lambda wrappers in static fields. Each is built once, when the object is
 * first accessed, so every reader of a field gets the same instance.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.internal.ComposableLambdaImpl

object AutoPayNavGraphSingletons {
  @JvmField
  val autoPayLambda1: ComposableLambdaImpl

  @JvmField
  val autoPayLambda2: ComposableLambdaImpl

  @JvmField
  val autoPayLambda3: ComposableLambdaImpl

  @JvmField
  val autoPayLambda4: ComposableLambdaImpl

  @JvmField
  val autoPayLambda5: ComposableLambdaImpl

  @JvmField
  val autoPayLambda6: ComposableLambdaImpl

  @JvmField
  val autoPayLambda7: ComposableLambdaImpl

  @JvmField
  val autoPayLambda8: ComposableLambdaImpl

  /**
   * Each field wraps the lambda body object with the same number as the field, plus its own fixed
   * integer and a false flag.
   */
  init {
    autoPayLambda1 = ComposableLambdaImpl(AutoPayLambdaBody1, -75479956, false)
    autoPayLambda2 = ComposableLambdaImpl(AutoPayLambdaBody2, -744312095, false)
    autoPayLambda3 = ComposableLambdaImpl(AutoPayLambdaBody3, 508977277, false)
    autoPayLambda4 = ComposableLambdaImpl(AutoPayLambdaBody4, -180514099, false)
    autoPayLambda5 = ComposableLambdaImpl(AutoPayLambdaBody5, -175034379, false)
    autoPayLambda6 = ComposableLambdaImpl(AutoPayLambdaBody6, -720094261, false)
    autoPayLambda7 = ComposableLambdaImpl(AutoPayLambdaBody7, 2045119488, false)
    autoPayLambda8 = ComposableLambdaImpl(AutoPayLambdaBody8, 1802663504, false)
  }
}
