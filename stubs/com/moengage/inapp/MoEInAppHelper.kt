// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; remembers
// which screens asked for in-apps and nudges (no campaigns are served here, so none is shown).
package com.moengage.inapp

import android.app.Activity
import android.content.Context
import java.util.Collections

class MoEInAppHelper private constructor() {

    /** Screens (activity class names) that asked for an in-app, in order. */
    val inAppRequests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Screens that asked for a nudge, in order. */
    val nudgeRequests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Shows an in-app on [context]'s screen if a campaign is eligible. */
    fun b(context: Context) {
        inAppRequests.add(screenName(context))
    }

    private fun screenName(context: Context): String =
        if (context is Activity) context.javaClass.name else context.packageName

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance

        /** Shows a nudge on [context]'s screen if a campaign is eligible. */
        @JvmStatic
        fun c(helper: MoEInAppHelper, context: Context) {
            helper.nudgeRequests.add(helper.screenName(context))
        }
    }
}
