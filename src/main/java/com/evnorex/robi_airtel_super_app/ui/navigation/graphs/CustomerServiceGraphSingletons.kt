/*
 * Holds four wrappers for the customer service destinations: the service list, the feedback form,
 * the feedback list and the feedback success screen. Each is built once, when the object is first
 * used.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.internal.ComposableLambdaImpl

object CustomerServiceGraphSingletons {
  @JvmField
  val customerServiceLambda1: ComposableLambdaImpl

  @JvmField
  val customerServiceLambda2: ComposableLambdaImpl

  @JvmField
  val customerServiceLambda3: ComposableLambdaImpl

  @JvmField
  val customerServiceLambda4: ComposableLambdaImpl

  /**
   * Each field's number matches the number of the lambda object it wraps, and each wrapper gets
   * its own fixed integer and a false flag.
   */
  init {
    customerServiceLambda1 = ComposableLambdaImpl(CustomerServiceGraphLambda1, -1398267893, false)
    customerServiceLambda2 = ComposableLambdaImpl(CustomerServiceGraphLambda2, -1000691326, false)
    customerServiceLambda3 = ComposableLambdaImpl(CustomerServiceGraphLambda3, -1361151037, false)
    customerServiceLambda4 = ComposableLambdaImpl(CustomerServiceGraphLambda4, -1721610748, false)
  }
}
