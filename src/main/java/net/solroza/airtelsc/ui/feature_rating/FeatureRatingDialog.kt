/*
 * Runs a two-stage feedback bottom sheet for the Feature passed in the arguments, with texts taken
 * from the activity-scoped FeatureRatingViewModel's per-feature feedback list. In the first stage
 * "good" submits rating 5 at once. "Not good" switches to a review form with chips from
 * ReviewItemAdapter and sets isPositiveFeedback, after which the same button submits rating 1 with
 * the review and the selected tags. Submission goes out through onFeedbackSubmitted. The view
 * model's featureRatingLiveData then turns the sheet into a thank-you state, or dismisses it on
 * error.
 */
package net.solroza.airtelsc.ui.feature_rating

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import net.solroza.airtelsc.databinding.DialogFeatureRatingBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.model.FeatureWiseFeedbackResponse
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language

class FeatureRatingDialog : BaseBottomSheet<DialogFeatureRatingBinding>() {

    private lateinit var viewModel: FeatureRatingViewModel
    private var onResultCallback: ((Boolean) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * False in the first stage and set true by onNotGoodClicked; it picks the rating in
     * onSubmitClicked, makes buttonNegative dismiss, and is reported to onResultCallback.
     */
    private var isPositiveFeedback: Boolean = false
    /**
     * Set on a successful submit so later emissions of the feedback list don't overwrite the
     * thank-you title.
     */
    private var isFeedbackSubmitted = false
    private var isDismissable = true
    private var selectedFeature: Feature? = null
    private var onFeedbackSubmitted: ((String, Int, String, String) -> Unit)? = null
    private lateinit var reviewAdapter: ReviewItemAdapter
    private lateinit var chipGroup: ChipGroup

    override fun createBinding() = DialogFeatureRatingBinding.inflate(layoutInflater, null, false)

    override fun viewDidCreated() {

        // With no feature argument this is null, and "" is used as the feature value both in the
        // lookup and in the submission.
        selectedFeature = arguments?.getSerializable("KEY_FEATURE_NAME") as Feature?

        val isDialogCancelable = arguments?.getBoolean("KEY_IS_DIALOG_CANCELABLE", true) ?: true

        isDismissable = isDialogCancelable

        isCancelable = isDialogCancelable

        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance and its LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(FeatureRatingViewModel::class.java)

        Glide.with(this)
            .load(R.raw.give_rating_animation)
            .into(binding.animationView)

        binding.btnPositive.text = getString(R.string.good)
        binding.buttonNegative.text = getString(R.string.not_good)

        // When no entry matches the feature, firstOrNull gives null and the title and description
        // are set to null, leaving them blank.
        viewModel.featureWiseFeedbackLiveData.observe(viewLifecycleOwner) { response ->
            val featureWiseFeedback =
                (response.response as List<FeatureWiseFeedbackResponse>)
                    .firstOrNull { it.featureType == (selectedFeature?.value ?: "") }

            if (!isFeedbackSubmitted) {
                if (GlobalVariable.language == Language.EN.languageString) {
                    binding.tvTitle.text = featureWiseFeedback?.titleEn
                    binding.tvDescription.text = featureWiseFeedback?.subtitleEn
                } else {
                    binding.tvTitle.text = featureWiseFeedback?.titleBn
                    binding.tvDescription.text = featureWiseFeedback?.subtitleBn
                }
            }
        }

        binding.btnPositive.setOnClickListener { onSubmitClicked(it) }
        binding.buttonNegative.setOnClickListener { onNotGoodClicked(it) }
        binding.buttonPositive.setOnClickListener { onCloseClicked(it) }

        binding.ratingView.setOnClickListener { onEmptyClick(it) }
        binding.root.setOnClickListener { onBackgroundClicked(it) }

    }

    /**
     * Returns "[]" until onNotGoodClicked's observer has built the adapter, so a submit made
     * before that sends "[]" as the tags.
     */
    fun getSelectedChips(): String {
        return if (::reviewAdapter.isInitialized) {
            reviewAdapter.getSelectedItems()
        } else {
            "[]"
        }
    }

    private fun onSubmitClicked(view: View) {
        val rating: Int
        val review: String
        val tags: String

        // In the first stage the flag is false and the else branch sends (feature, 5, "", "");
        // after "not good" it sends rating 1 with the typed review and the chip selection.
        if (isPositiveFeedback) {
            rating = 1
            review = binding.editTextReview.text.toString()
            tags = getSelectedChips()

            onFeedbackSubmitted?.invoke(selectedFeature?.value ?: "", rating, review, tags)

        } else {
            rating = 5
            review = ""
            tags = ""
            onFeedbackSubmitted?.invoke(selectedFeature?.value ?: "", rating, review, tags)
        }

        // This observer is registered on every submit click with the fragment as owner, and it
        // reacts to the latest submission status.
        viewModel.featureRatingLiveData.observe(this) {
            when (it.status) {
                // Success hides every input and both choice buttons, and leaves only the close
                // button and the animation.
                Status.SUCCESS -> {
                    isFeedbackSubmitted = true
                    binding.buttonPositive.visibility = View.VISIBLE
                    binding.animationView.visibility = View.VISIBLE
                    binding.tilReview.visibility = View.GONE
                    binding.reviewItem.visibility = View.GONE
                    binding.btnPositive.visibility = View.GONE
                    binding.buttonNegative.visibility = View.GONE
                    binding.tvTitle.text = getString(R.string.thanks_for_your_feedback)
                    binding.tvDescription.text = getString(R.string.we_will_work_on_it)
                }

                Status.ERROR -> {
                    // An error closes the sheet without telling onResultCallback.
                    dismiss()
                }
                else -> {}
            }
        }
    }

    private fun onNotGoodClicked(view: View) {

        // In the review stage this button reads "maybe later" and closes the sheet without
        // submitting.
        if (isPositiveFeedback) {
            dismiss()
            return
        }

        binding.animationView.visibility = View.GONE
        binding.tilReview.visibility = View.VISIBLE
        binding.tvTitle.text = getString(R.string.we_are_sorry_to_hear)
        binding.tvDescription.text = getString(R.string.let_us_know)
        binding.btnPositive.text = getString(R.string.submit_btn)
        binding.buttonNegative.text = getString(R.string.may_be_later)
        binding.editTextReview.hint = getString(R.string.tell_us_improve)

        // LiveData delivers its current value to a new observer, so the chips are built at once if
        // the list is already loaded, and they are rebuilt on every later emission.
        viewModel.featureWiseFeedbackLiveData.observe(viewLifecycleOwner) { response ->
            chipGroup = binding.reviewItem
            reviewAdapter = ReviewItemAdapter(
                requireContext(),
                selectedFeature?.value,
                chipGroup,
                response.response as List<FeatureWiseFeedbackResponse>
            )

            reviewAdapter.setupChips()
        }

        isPositiveFeedback = true
    }

    private fun onCloseClicked(view: View) {
        // Reports whether the review stage was reached, then closes.
        onResultCallback?.invoke(isPositiveFeedback)
        dismiss()
    }

    private fun onEmptyClick(view: View) {
        // WHY: Please keep this method to avoid onclick propagation view click to its parent
    }

    private fun onBackgroundClicked(view: View) {
        // Outside taps follow the same cancelable argument as isCancelable.
        if (isDismissable) dismiss()
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnResultCallback(callback: ((Boolean) -> Unit)?) {
        onResultCallback = callback
    }

    fun setOnFeedbackSubmitted(callback: ((String, Int, String, String) -> Unit)?) {
        onFeedbackSubmitted = callback
    }

    /**
     * Runs on every way of closing: it clears GlobalVariable.selectedFeatureName and then notifies
     * the dismiss callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GlobalVariable.selectedFeatureName = ""
        onDismissCallback?.invoke()
    }

    /**
     * Each value is the key that is matched against featureType in the feedback list and is the
     * first argument passed to onFeedbackSubmitted.
     */
    enum class Feature(val value: String) {
        BUY_DATA_PACKS("buy_data_packs"),
        BUY_BUNDLES("buy_bundles"),
        BUY_VOICE_PACK("buy_voice_packs"),
        RECHARGE("recharge"),
        CALL_HISTORY("call_history"),
        POINT_REDEEM("point_redeem"),
        BUY_CASHBACK_OFFER("buy_cashback_offer"),
        CLAIM_ELITE_DISCOUNT("claim_elite_discount"),
        GIFT("gift"),
        RATE_CUTTER_ACTIVATION("rate_cutter_activation")
    }


    companion object
}
