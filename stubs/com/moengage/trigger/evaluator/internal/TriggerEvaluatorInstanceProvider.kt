// Stand-in for MoEngage trigger evaluator (com.moengage:trigger-evaluator): not served by the
// registry; records which campaigns were evaluated and why.
package com.moengage.trigger.evaluator.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

class TriggerEvaluatorController(val sdkInstance: SdkInstance, val module: CampaignModule) {

    /** (campaign id, trigger point) of every evaluation, in order. */
    val evaluations: MutableList<Pair<String, EvaluationTriggerPoint>> =
        java.util.Collections.synchronizedList(mutableListOf())

    /** Evaluates [campaignId] for [triggerPoint]. */
    fun c(campaignId: String, triggerPoint: EvaluationTriggerPoint) {
        evaluations.add(campaignId to triggerPoint)
        sdkInstance.logger.log { "TriggerEvaluator evaluate() : $module $campaignId $triggerPoint" }
    }
}

object TriggerEvaluatorInstanceProvider {
    private val controllers = HashMap<String, TriggerEvaluatorController>()

    @JvmStatic
    @Synchronized
    fun a(context: Context, sdkInstance: SdkInstance, module: CampaignModule): TriggerEvaluatorController =
        controllers.getOrPut(sdkInstance.a.appId + "/" + module) { TriggerEvaluatorController(sdkInstance, module) }
}
