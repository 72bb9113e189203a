package net.solroza.airtelsc.ui.smart_plan_new.adapter

/** Row kinds of the EasyPlan mapping lists. */
enum class SmartPlanViewType(val type: Int) {
    SLIDER(1),
    SUBSCRIPTION(2)
}
