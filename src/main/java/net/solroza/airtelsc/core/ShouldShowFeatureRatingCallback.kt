/*
 * A function object that checks whether the feedback list in a LiveDataModel contains an entry for
 * its feature, and passes the feature and that result to the given callback.
 */
package net.solroza.airtelsc.core

import net.solroza.airtelsc.model.FeatureWiseFeedbackResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog

private class ShouldShowFeatureRatingCallback(
    private val shouldShow: ((feature: FeatureRatingDialog.Feature, shouldShow: Boolean) -> Unit),
    private val feature: FeatureRatingDialog.Feature
) : (LiveDataModel) -> Unit {
    override fun invoke(model: LiveDataModel) {
        val listOfFeedback = model.response as List<FeatureWiseFeedbackResponse>
        // An empty list gives false.
        val hasFeedback = listOfFeedback.any {
            it.featureType == feature.value
        }
        shouldShow(feature, hasFeedback)
    }
}
