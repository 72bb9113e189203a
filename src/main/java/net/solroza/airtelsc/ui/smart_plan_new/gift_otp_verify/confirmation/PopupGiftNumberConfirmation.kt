/*
 * Shows a bottom sheet with a message passed in through the fragment arguments, plus cancel and
 * confirm buttons. Create it with newInstance so the message survives in the arguments. The
 * confirm callback is a plain property, so the caller must set it on the instance.
 */
package net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify.confirmation

import android.os.Bundle
import net.solroza.airtelsc.databinding.PopupGiftNumberConfirmationBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet

class PopupGiftNumberConfirmation constructor(): BaseBottomSheet<PopupGiftNumberConfirmationBinding>() {

    /**
     * When this is null, confirm only closes the sheet.
     */
    var onConfirmClick: (() -> Unit)? = null

    /**
     * Read once on first use, and a missing argument gives an empty message.
     */
    private val message by lazy {
        this.arguments?.getString("keyMessage")?:""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
    }

    override fun setupViews() {
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        binding.messageText.text = message
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // The sheet is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    override fun inflateBinding(): PopupGiftNumberConfirmationBinding {
        return PopupGiftNumberConfirmationBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        fun newInstance(message:String):PopupGiftNumberConfirmation{
            val confirmationPopup = PopupGiftNumberConfirmation()
            val bundle =  Bundle().apply {
                putString("keyMessage",message)
            }
            confirmationPopup.arguments = bundle
            return confirmationPopup
        }
    }

}
