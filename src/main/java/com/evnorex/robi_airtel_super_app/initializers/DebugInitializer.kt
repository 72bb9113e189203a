/*
 * Registers a start-up step whose create does no work and which depends on no other initializer.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.content.Context
import androidx.startup.Initializer

class DebugInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
