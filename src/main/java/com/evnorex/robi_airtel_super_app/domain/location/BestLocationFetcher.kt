/*
 * Property delegate giving an object that is both LifecycleOwner and Context a LocationFetcher
 * from createLocationFetcher; any other object gets IllegalStateException.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BestLocationFetcher : ReadOnlyProperty<Any?, LocationFetcher> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): LocationFetcher {
        // The owner check runs first, so an object that is neither fails with the LifecycleOwner
        // message.
        val lifecycleOwner = (thisRef as? LifecycleOwner)
            ?: throw IllegalStateException("Delegate can only be used with LifecycleOwner")
        val context = (thisRef as? Context)
            ?: throw IllegalStateException("Delegate can only be used with Context")

        // Each read of the property builds a new fetcher and registers a new observer.
        val locationFetcher = context.createLocationFetcher()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
        return locationFetcher
    }
}
