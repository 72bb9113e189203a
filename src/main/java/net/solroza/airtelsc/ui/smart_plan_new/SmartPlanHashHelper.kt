package net.solroza.airtelsc.ui.smart_plan_new

/** The EasyPlan matrix hash of SmartPlanNewActivity: when the server's hash changes, the cached bundles are dropped. */
object SmartPlanHashHelper {

    private var hash = ""

    fun init(activity: SmartPlanNewActivity) {
        hash = ""
    }

    fun onMatrixLoaded(activity: SmartPlanNewActivity, newHash: String) {
        if (newHash != hash) activity.bundles.clear()
        hash = newHash
    }

    fun onValueLoaded(activity: SmartPlanNewActivity, bundles: Map<String, String>, newHash: String) {
        onMatrixLoaded(activity, newHash)
        activity.bundles.putAll(bundles)
    }
}
