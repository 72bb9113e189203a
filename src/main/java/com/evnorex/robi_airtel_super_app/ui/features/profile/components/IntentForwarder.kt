/*
 * Adapts a ValueForwarder to a plain (Intent) -> Unit function, so it can be passed wherever an
 * intent callback is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import android.content.Intent
import app.composeui.ValueForwarder

// Passes the received intent on to the wrapped callback.
class IntentForwarder(
    val callback: ValueForwarder,
    val caseIndex: Int
) : (Intent) -> Unit {

    /**
     * Every caseIndex hands the intent to callback unchanged.
     */
    private fun forwardIntent(intent: Intent) {
        when (caseIndex) {
            0 -> callback.invoke(intent)
            else -> callback.invoke(intent)
        }
    }

    override fun invoke(p1: Intent) {
        forwardIntent(p1)
    }
}
