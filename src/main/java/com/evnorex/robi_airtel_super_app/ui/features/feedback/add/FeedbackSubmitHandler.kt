/*
 * Turns a submitted value into a FeedbackSubmitAction and binds it to the consumer. The view
 * model, feedbackText, rating, feedbackState and onSubmitted captured at construction go into the
 * action unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel

internal class FeedbackSubmitHandler(
        private val consumer: AutoUserActionConsumer<Any?>,
        private val viewModel: FeedbackViewModel,
        private val feedbackText: String,
        private val rating: Int?,
        private val feedbackState: State<*>,
        private val onSubmitted: (Any?, Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The incoming value must be a String; it travels separately from the stored feedbackText.
        val feedback = value as String
        consumer.bindAction(
                FeedbackSubmitAction(viewModel, feedback, feedbackText, rating, feedbackState, onSubmitted)
        )
    }
}
