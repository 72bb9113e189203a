/*
 * Holds five prebuilt ComposableLambdaImpl values under UsageHistoryGraphKt. Each one wraps the
 * shared instance of one UsageHistoryGraphLambda object, so the same lambda object is reused
 * rather than built anew each time.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletons {

    object UsageHistoryGraphKt {

        @JvmField
        val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(
            UsageHistoryGraphLambda1.instance,
            -171723456,
            false
        )

        @JvmField
        val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(
            UsageHistoryGraphLambda2.instance,
            -714895497,
            false
        )

        @JvmField
        val lambda3: ComposableLambdaImpl = ComposableLambdaImpl(
            UsageHistoryGraphLambda3.instance,
            -533162248,
            false
        )

        @JvmField
        val lambda4: ComposableLambdaImpl = ComposableLambdaImpl(
            UsageHistoryGraphLambda4.instance,
            -351428999,
            false
        )

        @JvmField
        val lambda5: ComposableLambdaImpl = ComposableLambdaImpl(
            UsageHistoryGraphLambda5.instance,
            -169695750,
            false
        )
    }
}
