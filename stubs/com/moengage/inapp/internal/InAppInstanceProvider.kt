// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; adds a ready
// campaign view to the screen it was built for.
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.model.enums.InAppPosition

/** What the view handler needs to know about a campaign being shown. */
data class InAppConfigMeta(val appId: String, val campaignId: String, val position: InAppPosition)

class ViewHandler(private val sdkInstance: SdkInstance) {

    /** Campaigns on screen. */
    val shownCampaigns: MutableList<InAppConfigMeta> = java.util.Collections.synchronizedList(mutableListOf())

    /** Adds [containerLayout] on top of the activity behind [context]. */
    fun onViewReady(context: Context, containerLayout: View, configMeta: InAppConfigMeta) {
        val activity = findActivity(context) ?: return
        activity.runOnUiThread {
            val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnUiThread
            (containerLayout.parent as? ViewGroup)?.removeView(containerLayout)
            root.addView(containerLayout)
            shownCampaigns.add(configMeta)
            sdkInstance.logger.log { "InApp_ViewHandler onViewReady() : $configMeta" }
        }
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}

class InAppController(sdkInstance: SdkInstance) {
    val viewHandler: ViewHandler = ViewHandler(sdkInstance)
}

object InAppInstanceProvider {
    private val controllers = HashMap<String, InAppController>()

    @JvmStatic
    @Synchronized
    fun getControllerForInstance(sdkInstance: SdkInstance): InAppController =
        controllers.getOrPut(sdkInstance.a.appId) { InAppController(sdkInstance) }
}

/** The config meta of [payload] for [sdkInstance]. */
fun getConfigMeta(sdkInstance: SdkInstance, payload: NativeCampaignPayload): InAppConfigMeta =
    InAppConfigMeta(sdkInstance.a.appId, payload.campaignId, payload.position)
