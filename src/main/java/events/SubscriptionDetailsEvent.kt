package events

import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap

/** Bus event: the details of a subscription row of the EasyPlan mappings were asked for. */
class SubscriptionDetailsEvent(val mapping: SmartPlanSingleMap?)
