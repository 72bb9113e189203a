/*
 * Shows a dialog where the user enters a new spend limit and hands it to the caller. newInstance
 * stores the caller's callback on the fragment. viewDidCreated wires the views and keeps the go
 * button's enabled state in step with each text change. A confirm passes the raw entered text to
 * the callback, then hides the keyboard and dismisses. Tapping the root or the cancel button
 * dismisses without calling back.
 */
package net.solroza.airtelsc.ui.spend_control

import android.view.LayoutInflater
import android.view.View
import net.solroza.airtelsc.databinding.DialogSpendModifyBinding
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.utils.Utils

class SpendModifyDialog :
    CoreBaseDialogFragment<DialogSpendModifyBinding>() {

    companion object {

        fun newInstance(confirmCallback: ((limit: String) -> Unit)): SpendModifyDialog {
            return SpendModifyDialog().apply { this.confirmCallback = confirmCallback }
        }
    }

    /**
     * Held only in this field, so when it is null a confirm just hides the keyboard and dismisses.
     */
    private var confirmCallback: ((limit: String) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogSpendModifyBinding {
        return DialogSpendModifyBinding.inflate(inflater, null, false)
    }

    override fun viewDidCreated() {
        binding.root.setOnClickListener { onCloseClicked(it) }
        binding.container.setOnClickListener { onEmptyClick(it) }

        binding.btnCancel.setOnClickListener { onCancelClicked(it) }

        binding.etSpendLimit.setTextChangeCallback {
            updateConfirmButton()
        }

        binding.etSpendLimit.setGoButtonVisible(true)
        binding.etSpendLimit.getButtonGo().setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    // Swallows clicks on the dialog body so they don't reach the dismissing root
    private fun onEmptyClick(view: View) {

    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {

        if (Utils.isRapidClick()) return

        confirmCallback?.invoke(binding.etSpendLimit.text)

        hideKeyboard(binding.etSpendLimit)

        dismiss()
    }

    private fun updateConfirmButton() {
        var enabled = false

        try {
            // toInt throws for empty, non-numeric or out-of-Int-range text, which leaves the
            // button disabled; "0" also disables it, while "150" enables it.
            enabled = binding.etSpendLimit.text.toInt() > 0
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }

        binding.etSpendLimit.getButtonGo().isEnabled = enabled
    }

}
