// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; records events
// and user attributes in the instance's repository.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AppStatus

class CoreController(private val sdkInstance: SdkInstance) {

    /** Sets a user attribute. */
    fun f(context: Context, attribute: Attribute) {
        if (!sdkInstance.c.a) return
        CoreInstanceProvider.i(context, sdkInstance).setAttribute(attribute)
    }

    /** Records whether the app was installed or updated. */
    fun i(context: Context, status: AppStatus) {
        val properties = Properties().a(status.name, "status")
        j(context, if (status == AppStatus.INSTALL) "INSTALL" else "UPDATE", properties)
    }

    /** Tracks one event. */
    fun j(context: Context, eventName: String, properties: Properties) {
        if (!sdkInstance.c.a) return
        CoreInstanceProvider.i(context, sdkInstance)
            .addEvent(Event(eventName, properties.attributes.toMap(), properties.d))
        sdkInstance.logger.log { "Core_CoreController trackEvent() : $eventName $properties" }
    }
}
