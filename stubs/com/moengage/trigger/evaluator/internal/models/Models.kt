// Stand-in for MoEngage trigger evaluator (com.moengage:trigger-evaluator): not served by the registry.
package com.moengage.trigger.evaluator.internal.models

/** The SDK module a triggered campaign belongs to. */
enum class CampaignModule { PUSH, IN_APP }

/** Why campaigns are evaluated. */
enum class EvaluationTriggerPoint { CAMPAIGN_EVALUATION_JOB, APP_OPEN, EVENT_TRIGGERED }
