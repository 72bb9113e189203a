/*
 * Extension functions on AppCompatActivity that run per-feature rating: showing a rating dialog,
 * sending the rating, and handing off to Google Play in-app review. All of them share one
 * FeatureRatingViewModel, because ViewModelProvider(this) returns the same instance for the same
 * activity. loadFeatureWiseFeedback asks for the feedback list, and showFeatureRatingDialog waits
 * for that list and shows the dialog only when the feature appears in it. The dialog's submit
 * action goes by default through onFeatureButtonClick to rateFeature, which follows the rating
 * status to toggle loaders and reloads the feedback list on success.
 */
package net.solroza.airtelsc.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.isFeatureRatingAllowed
import net.solroza.airtelsc.extension.openPlayStore
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.FeatureWiseFeedbackResponse
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingViewModel
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * The list this requests is the one that showFeatureRatingDialog observes through the same
 * activity-scoped ViewModel.
 */
fun AppCompatActivity.loadFeatureWiseFeedback() {
    ViewModelProvider(this)
        .get(FeatureRatingViewModel::class.java)
        .getFeatureWiseFeedback()
}

fun AppCompatActivity.launchInAppReview(onFlowFinished: (() -> Unit)? = null) {
    val reviewManager = ReviewManagerFactory.create(this)
    // Both steps are asynchronous, so onFlowFinished runs later from a Task listener and never
    // before this function returns.
    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
        onReviewInfoReceived(reviewManager, task, onFlowFinished)
    }
}

private fun AppCompatActivity.onReviewInfoReceived(
    reviewManager: ReviewManager,
    task: Task<ReviewInfo>,
    onFlowFinished: (() -> Unit)?
) {
    // Play Core does not report whether the user actually left a review, so success only means the
    // flow was shown or skipped.
    if (task.isSuccessful) {
        reviewManager.launchReviewFlow(
            /* activity = */ this,
            /* reviewInfo = */ task.result as ReviewInfo
        ).addOnCompleteListener {
            // The flow has finished; continue regardless of the result.
            onFlowFinished?.invoke()
        }
    } else {
        // There was some problem, continue regardless of the result.
        // Open the Play Store listing instead.
        onFlowFinished?.invoke()
        // When the review flow cannot be obtained, the caller continues first and the store
        // listing for this app opens afterwards.
        openPlayStore(packageName = applicationContext.packageName)
    }
}

fun AppCompatActivity.onFeatureButtonClick(
    feature: String,
    rating: Int,
    comment: String,
    metaInfo: String
) {
    // This is the dialog's default submit handler: it sends the rating when allowed, and otherwise
    // just backs out.
    if (isFeatureRatingAllowed())
        rateFeature(feature, rating, comment, metaInfo)
    else
        onBackPressed()
}

fun AppCompatActivity.rateFeature(
    feature: String,
    rating: Int,
    comment: String,
    metaInfo: String,
    onHideLoader: (() -> Unit)? = null,
    onShowLoader: (() -> Unit)? = null
) {
    ViewModelProvider(this)
        .get(FeatureRatingViewModel::class.java)
        .apply {
            // Observers left by earlier calls are removed so they don't pile up and fire loaders
            // or toasts more than once per status.
            featureRatingLiveData.removeObservers(this@rateFeature)
            // A LiveData replays its current value to a new observer, so the value held now is
            // recorded to tell that replay apart from fresh results.
            val staleValue = featureRatingLiveData.value
            featureRatingLiveData.observe(this@rateFeature) {
                // This skips the replayed result of an earlier rating; a new object posted for
                // this request passes through.
                if (staleValue != null && it === staleValue) return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        onHideLoader?.invoke()
                        // After a successful rating the feedback list is fetched again, which can
                        // trigger any dialog observers waiting on it.
                        loadFeatureWiseFeedback()
                    }
                    Status.ERROR -> {
                        onHideLoader?.invoke()
                        showToast(getString(R.string.something_went_wrong))
                    }
                    Status.LOADING -> {
                        onShowLoader?.invoke()
                    }
                    else -> {}
                }
            }
            // The observer is attached before the request starts, so status values posted for it
            // are not missed.
            featureRating(feature, rating, comment, metaInfo)
        }
}

fun AppCompatActivity.showFeatureFeedback() {
    // The deep link value is matched against each feature's value; when nothing matches, no dialog
    // is shown.
    val featureType = GlobalVariable.instance.deepLink
    val feature = listOf(
        FeatureRatingDialog.Feature.BUY_DATA_PACKS,
        FeatureRatingDialog.Feature.BUY_BUNDLES,
        FeatureRatingDialog.Feature.BUY_VOICE_PACK,
        FeatureRatingDialog.Feature.RECHARGE,
        FeatureRatingDialog.Feature.CALL_HISTORY,
        FeatureRatingDialog.Feature.POINT_REDEEM,
        FeatureRatingDialog.Feature.CLAIM_ELITE_DISCOUNT,
        FeatureRatingDialog.Feature.GIFT,
        FeatureRatingDialog.Feature.RATE_CUTTER_ACTIVATION,
        FeatureRatingDialog.Feature.BUY_CASHBACK_OFFER,
    ).firstOrNull { featureType == it.value }

    if (feature != null) {
        showFeatureRatingDialog(
            feature,
            onOkButtonClick = { shouldLaunchPlayRating ->
                if (!shouldLaunchPlayRating) launchInAppReview()
            },
        )
    }
}

fun AppCompatActivity.showFeatureRatingDialog(
    feature: FeatureRatingDialog.Feature,
    onPositiveButtonClick: ((id: String, rating: Int, comment: String, metaInfo: String) -> Unit)? = this::onFeatureButtonClick,
    onNegativeButtonClick: (() -> Unit)? = null,
    onOkButtonClick: ((shouldLaunchPlayRating: Boolean) -> Unit)? = null
) {
    // Each call adds another observer, and the dialog is shown on every emission whose list
    // contains this feature.
    ViewModelProvider(this)
        .get(FeatureRatingViewModel::class.java)
        .featureWiseFeedbackLiveData
        .observe(this@showFeatureRatingDialog) { model ->
            val listOfFeedback = model.response as List<FeatureWiseFeedbackResponse>
            // An empty feedback list means the dialog is not shown.
            val shouldShow = listOfFeedback.any {
                it.featureType == feature.value
            }
            if (shouldShow) {
                FeatureRatingDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("KEY_FEATURE_NAME", feature)
                    }
                    setOnFeedbackSubmitted(onPositiveButtonClick)
                    setOnDismissCallback(onNegativeButtonClick)
                    setOnResultCallback(onOkButtonClick)
                }.apply {
                    // show can throw if the fragment manager has already saved its state; the
                    // exception is caught, so the caller's dismiss callback still runs.
                    try {
                        show(
                            this@showFeatureRatingDialog.supportFragmentManager,
                            "ShowFeatureRatingDialog"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onNegativeButtonClick?.invoke()
                    }
                }
            }
        }
}
