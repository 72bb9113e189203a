package net.solroza.airtelsc.ui.smart_plan_new.adapter

/** What the EasyPlan slider adapters report to their screen (home card and SmartPlanNewActivity). */
interface SmartPlanAdapter2 {
    fun onSliderChanged(sliderKey: String)
    fun onPriceRequested()
    fun onPlanConfirmed()
    fun onPlanReset()
}
