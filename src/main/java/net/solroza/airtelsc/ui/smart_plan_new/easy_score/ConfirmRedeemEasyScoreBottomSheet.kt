/*
 * Bottom sheet that asks the user to confirm redeeming a reward. The Redeemable arrives in the
 * arguments bundle that newInstance builds and is read lazily when bindContent first uses it.
 * bindContent shows the reward icon and the confirmation text and wires the confirm button. The
 * caller registers a callback with setOnConfirmListener, and the confirm button closes the sheet
 * and then runs that callback.
 */
package net.solroza.airtelsc.ui.smart_plan_new.easy_score

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ConfirmRedeemEasyScoreBottomSheetBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.model.smart_plan_new.Redeemable

class ConfirmRedeemEasyScoreBottomSheet :
    BaseBottomSheet<ConfirmRedeemEasyScoreBottomSheetBinding>() {

    /**
     * This uses the same version-dependent read as the activity. It gives null when there are no
     * arguments, when the stored value is not a Redeemable, or when reading throws.
     */
    private val redeemable: Redeemable? by lazy {
        try {
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(ARG_REDEEMABLE_OBJ, Redeemable::class.java)
                else bundle.getParcelable<Parcelable>(ARG_REDEEMABLE_OBJ) as? Redeemable
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stays null until setOnConfirmListener is called, and a confirm tap runs it only when set.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
    }

    @SuppressLint("StringFormatInvalid")
    override fun bindContent() {
        // The image path is built by appending rewardIcon to a fixed prefix, then loaded into
        // rewardImage.
        Glide
            .with(this)
            .load("https://cdn.example${redeemable?.rewardIcon}")
            .into(binding.rewardImage)

        // The text is empty when either the redeemable or its confirmation text is null.
        binding.messageText.text = redeemable?.confirmation.orEmpty()

        binding.confirmButton.setOnClickListener {
            // Dismissing before invoking means the callback runs while the sheet is already
            // closing.
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun createBinding(): ConfirmRedeemEasyScoreBottomSheetBinding {
        return ConfirmRedeemEasyScoreBottomSheetBinding
            .inflate(layoutInflater, null, false)
    }

    /**
     * Register confirmation listener.
     * */
    fun setOnConfirmListener(listener: (() -> Unit)) {
        onConfirm = listener
    }

    companion object {
        private const val ARG_REDEEMABLE_OBJ = "ARG_REDEEMABLE_OBJ"

        /**
         * To create an instance of [ConfirmRedeemEasyScoreBottomSheet].
         * That has its arguments set correctly.
         * */
        fun newInstance(redeemable: Redeemable?) = ConfirmRedeemEasyScoreBottomSheet().apply {
            // putParcelable stores a null redeemable as well, and the lazy read then returns null
            // for it.
            arguments = Bundle().apply {
                putParcelable(ARG_REDEEMABLE_OBJ, redeemable)
            }
        }

    }

}
