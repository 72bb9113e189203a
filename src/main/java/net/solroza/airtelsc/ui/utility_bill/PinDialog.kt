/*
 * Shows a dialog that asks for a PIN and passes the entered value to a callback supplied by the
 * caller. The caller builds it through newInstance, registers setPinConfirmedListener and
 * setDisabledClickListener, and then shows it. viewDidCreated wires the views from the arguments
 * bundle. The confirm button's enabled state follows the PIN view's validation, and confirming
 * runs several checks before the callback fires.
 */
package net.solroza.airtelsc.ui.utility_bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import net.solroza.airtelsc.databinding.PinDialogBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.showAlert
import net.solroza.airtelsc.utils.Utils

class PinDialog : CoreBaseDialogFragment<PinDialogBinding>() {

    /**
     * Called at the end of the disabled-button tap handling in viewDidCreated; stays null until
     * setDisabledClickListener is called.
     */
    private var onDisabledClick: (() -> Unit)? = null
    /**
     * Receives the PIN from onConfirmClick; without a listener the confirmed PIN goes nowhere.
     */
    private var onPinConfirmed: ((String) -> Unit)? = null
    private var cancelable: Boolean = true

    companion object {

        /**
         * A null subTitle is stored as null, which makes viewDidCreated hide the subtitle view.
         */
        fun newInstance(title: String, subTitle: String?) = PinDialog().apply {
            arguments = Bundle().apply {
                putString(
                    "key_title",
                    title
                )
                putString(
                    "key_sub_title",
                    subTitle
                )
            }
        }
    }

    override fun viewDidCreated() {
        // set title
        binding.tvTitle.text = arguments?.getString("key_title") ?: ""
        // handle sub title
        arguments?.getString("key_sub_title")?.let {
            binding.tvSubTitle.text = it
            binding.tvSubTitle.visibility = View.VISIBLE
        } ?: run {
            binding.tvSubTitle.visibility = View.GONE
        }
        // Clears any earlier entry and focuses the PIN view before the listeners are attached.
        focusPinInput()
        binding.pinView.setOnValidationChangedListener { isValid ->
            binding.btnConfirm.isEnabled = isValid
        }
        // A tap on the disabled button shows an error only if the PIN is still invalid, then turns
        // the button back on and notifies onDisabledClick.
        binding.btnConfirm.setOnDisableClickListener {
            if (!binding.pinView.isPinValid()) {
                binding.pinView.setError(getString(R.string.enter_robi_cash_pin))
            }
            binding.btnConfirm.isEnabled = true
            onDisabledClick?.invoke()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.root.setOnClickListener {
            onOutsideClick(it)
        }
    }

    fun setDisabledClickListener(click: () -> Unit) {
        onDisabledClick = click
    }

    fun setPinConfirmedListener(click: (String) -> Unit) {
        onPinConfirmed = click
    }

    override fun createBinding(layoutInflater: LayoutInflater) =
        PinDialogBinding.inflate(layoutInflater)

    fun onConfirmClick(view: View) {
        // Checks run in order: rapid repeat taps are ignored, an invalid PIN shows an error, and
        // no network shows an alert. The keyboard is hidden and the PIN delivered only when all
        // three pass.
        if (Utils.isRapidClick()) return
        if (!binding.pinView.isPinValid()) {
            binding.pinView.setError(getString(R.string.please_enter_otp))
            return
        }
        if (requireActivity().isNetworkUnavailable()) {
            showAlert(
                message = getString(R.string.connection_check_message)
            )
            return
        }
        hideKeyboard(view)
        onPinConfirmed?.invoke(binding.pinView.getPin())
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    fun dismissPinDialog() {
        dismiss()
    }

    /**
     * Taps on the root view dismiss the dialog only while cancelable is true.
     */
    private fun onOutsideClick(view: View) {
        if (cancelable) {
            dismiss()
        }
    }

    fun focusPinInput() {
        binding.pinView.clearPin()
        binding.pinView.requestFocus()
    }
}
