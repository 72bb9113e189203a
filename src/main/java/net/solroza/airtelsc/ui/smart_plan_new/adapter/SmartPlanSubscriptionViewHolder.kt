package net.solroza.airtelsc.ui.smart_plan_new.adapter

import androidx.recyclerview.widget.RecyclerView
import events.SubscriptionDetailsEvent
import net.solroza.airtelsc.databinding.SmartPlanSubscriptionBinding
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.hasProgress
import org.greenrobot.eventbus.EventBus

/**
 * One EasyPlan subscription row: checked while its progress is set (1). Tapping the box reports
 * the new state; the info icon posts the row's SubscriptionDetailsEvent, which SmartPlanNewActivity
 * shows as a popup.
 */
class SmartPlanSubscriptionViewHolder(
    private val binding: SmartPlanSubscriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var map: SmartPlanSingleMap? = null
    private var onChecked: ((SmartPlanSingleMap?, Boolean) -> Unit)? = null

    init {
        binding.cbSubscription.setOnClickListener {
            onChecked?.invoke(map, binding.cbSubscription.isChecked)
        }
        binding.ivSubscriptionInfo.setOnClickListener {
            EventBus.getDefault().post(SubscriptionDetailsEvent(map))
        }
    }

    fun bind(map: SmartPlanSingleMap) {
        this.map = map
        binding.cbSubscription.text = map.label
        binding.cbSubscription.isChecked = map.hasProgress()
    }

    fun setOnSubscriptionChecked(listener: (SmartPlanSingleMap?, Boolean) -> Unit) {
        onChecked = listener
    }
}
