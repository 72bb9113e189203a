/*
 * Adapts the experience save to a (String) -> Unit so the popup can call it as a plain function,
 * with each call running inside consumer.bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel

class ExperienceSharedCallback(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: FeedbackViewModel,
    private val complainId: String,
    private val onExperienceShared: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        consumer.bindAction {
            // onExperienceShared runs only after this save returns without throwing.
            val response = viewModel.saveExperienceRecord(complaintId = complainId, feedback = value)
            onExperienceShared(value)
            response
        }
    }
}
