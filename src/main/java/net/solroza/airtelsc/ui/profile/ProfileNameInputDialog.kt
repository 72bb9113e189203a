/*
 * Dialog that asks for a profile name: it prefills a title and text, shows a live character
 * counter with localized digits, and reports validation errors as the user types. Confirm passes
 * the text to onConfirm only when isValidName accepts it. Every optional constructor argument has
 * a fallback: the default label, no icon, no callback and not cancelable. Whether the dialog can
 * be dismissed by back press or by tapping outside the card is controlled by cancelable.
 */
package net.solroza.airtelsc.ui.profile

import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import net.solroza.airtelsc.databinding.DialogProfileNameInputBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.extension.toLocalizedDigits

class ProfileNameInputDialog(
    private var initialName: String? = null,
    private var initialText: String? = null,
    private var buttonText: String? = null,
    private var iconRes: Int? = null,
    private var onConfirm: ((String) -> Unit)? = null,
    private var cancelable: Boolean = false,
) : CoreBaseDialogFragment<DialogProfileNameInputBinding>() {

    private val maxLength = 14
    private val minLength = 1
    /**
     * Allows Latin letters, ASCII digits, whitespace and a set of characters from the Bengali
     * Unicode block; matches requires every character to be in this set.
     */
    private val allowedPattern =
        Regex("[a-zA-Z0-9\u0995-\u09B9\u09CE\u09DC-\u09DF\u0985-\u0994\u09BE-\u09CC\u09D7\u09BC\u09E6-\u09EF\u0981\u0983\u0982\u09CD\\s]+")


    override fun initViews() {
        // Initial values are filled first so the counter set up next reflects any prefilled text.
        fillInitialValues()
        setupNameCounter()
        setupConfirmButton()
        setupCloseListener()
        setupDismissListeners()
    }

    private fun validate(): String? {
        val inputText = binding.inputName.text

        // Empty input gets the enter-a-name message. Input made only of allowed characters gets
        // null (no error). Any other character gets the letters-and-numbers message.
        return when {
            inputText.isEmpty() -> context?.getString(R.string.txt_please_enter_name_or_link_with_social)
            inputText.length < minLength || allowedPattern.matches(inputText) -> null
            else -> context?.getString(R.string.please_type_only_letters_and_numbers)
        }
    }

    /**
     * For example "Ab 12" (5 allowed characters) passes, while 15 allowed characters or any
     * disallowed character fails.
     */
    private fun isValidName(name: String) =
        name.length in minLength..maxLength && allowedPattern.matches(name)

    private fun setupNameCounter() {
        val editText = binding.inputName

        // Counter reads as, for example, "5/14", with both numbers passed through
        // toLocalizedDigits.
        editText.setCounterText("${editText.text.length.toString().toLocalizedDigits()}/${maxLength.toString().toLocalizedDigits()}")

        editText.setTextChangeCallback {
            val text = editText.text
            editText.setCounterText("${text.length.toString().toLocalizedDigits()}/${maxLength.toString().toLocalizedDigits()}")

            // Valid text clears the error; otherwise the message from validate is shown.
            if (isValidName(text)) editText.setErrorText(null)
            else editText.setErrorText(validate())
        }
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.text = buttonText ?: getString(R.string.confirm)
        iconRes?.let { binding.btnConfirm.icon = ResourcesCompat.getDrawable(resources, it, null) }

        binding.btnConfirm.setOnClickListener {
            // Invalid input makes the click do nothing. The dialog is dismissed before the
            // callback is invoked, and the text is read after dismiss.
            if (isValidName(binding.inputName.text)) {
                dismiss()
                onConfirm?.invoke(binding.inputName.text)
            }
        }
    }

    private fun setupDismissListeners() {
        // isCancelable covers back press and outside taps; the root listener below covers taps on
        // the dimmed area of the layout itself.
        isCancelable = cancelable
        // Consumes clicks on the content so they do not reach the root's dismiss listener
        binding.cardContainer.setOnClickListener { }
        binding.root.setOnClickListener { if (cancelable) dismiss() }
    }

    private fun fillInitialValues() {
        // initialName sets the dialog title, not the input field; a null argument keeps the
        // layout's text.
        initialName?.let { binding.tvTitle.text = it }
        initialText?.let { binding.inputName.setText(it) }
    }

    override fun createBinding(layoutInflater: LayoutInflater) =
        DialogProfileNameInputBinding.inflate(layoutInflater, null, false)

    private fun setupCloseListener() {
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
