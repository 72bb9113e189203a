/*
 * Shows a bottom sheet that asks for a star rating and an optional text review, then passes the
 * score, the review and an IceScoreType to the listener set through setOnSubmitListener. Fragment
 * arguments decide whether back presses and outside taps can close it, and which type is reported;
 * EXIT is used when no type is given. The review field appears only after a nonzero rating.
 * Submitting a nonzero score with no network shows a toast and keeps the sheet open.
 */
package net.solroza.airtelsc.ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import net.solroza.airtelsc.databinding.DialogIceScoreBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.utils.Utils

class IceScoreDialog : BaseBottomSheet<DialogIceScoreBinding>() {

    enum class IceScoreType {
        SIGN_OUT,
        EXIT
    }

    /**
     * Invoked only from onSubmitClicked, after dismiss, with the whole-star score and the raw
     * review text.
     */
    private var onSubmit: ((IceScoreType, Int, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.roaming_bottom_sheet_style
        )
    }

    override fun createBinding() = DialogIceScoreBinding.inflate(layoutInflater, null, false)

    override fun viewDidCreated() {
        // Missing arguments or a missing key fall back to cancelable, which governs both the
        // framework's cancel and onBackgroundClicked.
        val isDialogCancelable = arguments?.getBoolean("KEY_IS_DIALOG_CANCELABLE", true) ?: true
        val iceScoreType =
            arguments?.getSerializable("KEY_ICE_SCORE_TYP") as IceScoreType? ?: IceScoreType.EXIT

        isCancelable = isDialogCancelable

        // The rating is truncated, so 0.5 stars gives 0 and hides the review field; only exactly 5
        // stars switches the hint to the "what did you like" text.
        binding.ratingView.setOnRatingBarChangeListener { _, rating, _ ->
            binding.writeReviewView.visibility = if (rating.toInt() > 0) View.VISIBLE else View.GONE
            if (rating == 5f) {
                binding.editTextReview.hint = getString(R.string.what_did_you_like)
            } else {
                binding.editTextReview.hint = getString(R.string.tell_us_improve)
            }
        }

        with(binding) {
            when (iceScoreType) {
                IceScoreType.SIGN_OUT -> buttonNegative.text = getString(R.string.confirm)
                IceScoreType.EXIT -> buttonNegative.text = getString(R.string.confirm)
            }

            // buttonNegative submits and buttonPositive only dismisses without calling the
            // listener.
            buttonNegative.setOnClickListener { onSubmitClicked(iceScoreType, it) }
            buttonPositive.setOnClickListener { onCancelClicked(it) }
            dialogContainer.setOnClickListener { onEmptyClick(it) }
            root.setOnClickListener { onBackgroundClicked(isDialogCancelable, it) }
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(iceScoreType: IceScoreType, view: View) {
        // Taps that Utils counts as rapid are dropped, so the listener is not invoked twice by a
        // double tap.
        if (Utils.isRapidClick()) return

        // A score of 0 skips the network check, so with no stars the sheet closes and reports
        // (type, 0, review) even when offline.
        val score: Int = binding.ratingView.rating.toInt()
        val review: String = binding.editTextReview.text.toString()

        // 0 means no active connection
        if (score > 0 && Utils.getNetworkType() == 0) {
            requireContext().showToast(getString(R.string.connection_check_message))
            return
        }

        // The sheet is dismissed before the listener runs, so the callback sees it already
        // closing.
        dismiss()
        onSubmit?.invoke(iceScoreType, score, review)
    }

    private fun onEmptyClick(view: View) {
        // Consumes the click so it does not reach the root view
    }

    private fun onBackgroundClicked(dialogCancelable: Boolean, view: View) {
        if (dialogCancelable) dismiss()
    }

    fun setOnSubmitListener(listener: ((IceScoreType, Int, String) -> Unit)?) {
        onSubmit = listener
    }

    companion object
}
