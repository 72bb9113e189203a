/*
 * Turns the inflated input widget into a mobile number field that checks itself as the user types.
 * initView reads the XML attributes once. After that, a text callback stores the raw text in
 * number, updates the optional counter, shows the valid state or an error, and enables or disables
 * the Go button. A number is valid when prefix plus number is 11 characters long and the number
 * starts with one of the listed three-digit codes. Host screens register lambdas through the setOn
 * methods and read the result with getTheNumberIfValid.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.solroza.airtelsc.R
import net.solroza.airtelsc.databinding.MobileNumberInputBinding
import net.solroza.airtelsc.extension.formatMobileNumber
import net.solroza.airtelsc.extension.localizeDigits

class MobileNumberInputView : FrameLayout {

    /**
     * Assigned in initView, which every constructor calls, so it is set before any public method
     * runs.
     */
    private lateinit var binding: MobileNumberInputBinding

    /**
     * Latest text from the input's text callback; every validity check reads this rather than the
     * widget.
     */
    private var number: String = ""
    private var invalidErrorText = ""
    private var prefix = ""
    /**
     * Used only as the counter's denominator; isValidNumber compares against its own literal 11.
     */
    private var maxLength = "11"
    private var counterEnabled = true

    private var onClick: (() -> Unit)? = null
    private var onValidityChanged: ((Boolean) -> Unit)? = null
    private var onFocusChanged: ((Boolean) -> Unit)? = null
    private var onDisabledClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defAttrs: Int) : super(
        context,
        attributeSet,
        defAttrs,
    ) {
        initView(attributeSet)
    }

    /**
     * Each constructor calls this. It inflates the layout into this view, applies the attributes
     * when present, and wires the Go button and the text and focus callbacks; the button stays
     * disabled until a valid number is typed.
     */
    @SuppressLint("SetTextI18n")
    private fun initView(attributeSet: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        val binding: MobileNumberInputBinding =
            MobileNumberInputBinding.inflate(layoutInflater, this, true)
        this.binding = binding

        attributeSet?.let {
            context.theme.obtainStyledAttributes(
                it,
                AppStyleables.MobileNumberInputView, 0, 0,
            ).apply {
                // A failure while reading attributes is only printed and skips the remaining ones;
                // the finally block recycles the TypedArray either way.
                try {
                    val hintText = getString(R.styleable.MobileNumberInputView_hintText) ?: "hint text..."
                    binding.input.setHintText(hintText)

                    counterEnabled = getBoolean(R.styleable.MobileNumberInputView_showCounter, true)

                    invalidErrorText = getString(R.styleable.MobileNumberInputView_invalidErrorText) ?: ""

                    val drawable = getDrawable(R.styleable.MobileNumberInputView_endIcon)
                    drawable?.let { icon ->
                        binding.input.setEndIconDrawable(icon)
                    }

                    val editable = getBoolean(R.styleable.MobileNumberInputView_editable, false)
                    binding.input.setEditable(editable)

                    // -1 means the attribute is absent, so the widget keeps its own height.
                    val editTextHeight = getDimensionPixelSize(
                        R.styleable.MobileNumberInputView_editTextHeight,
                        -1,
                    )
                    if (editTextHeight != -1) {
                        binding.input.setEditTextHeight(editTextHeight)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    recycle()
                }
            }
        }

        binding.input.getButtonGo().isEnabled = false
        binding.input.getButtonGo().setOnClickListener { onViewClicked(it) }
        // Tapping the disabled button shows invalidErrorText, but only if the number is still
        // invalid.
        binding.input.getButtonGo().onDisableClickListener = { showInvalidError() }

        binding.input.setOnGoClickListener { onDisabledClick?.invoke() }

        // Runs on every text change. For example, "01712345678" is 11 characters and starts with
        // "017", so the valid state shows, Go is enabled and onValidityChanged(true) fires.
        // "0121234" fails the prefix check, so the error appears at once.
        binding.input.setTextChangeCallback { text ->
            number = text.toString()

            if (counterEnabled) {
                binding.input.setCounterText("${localizeDigits(((number.length + prefix.length).toString()))}/${localizeDigits(maxLength)}")
            }

            if (number.isNotEmpty()) {
                if (isValidNumber()) {
                    binding.input.showValidState()
                } else {
                    if (!hasValidPrefix()) {
                        // show as soon as the user types something
                        setError(invalidErrorText)
                    } else setError(null)
                }
            } else setError(null)

            // onValidityChanged fires on each text change with the current result, not only when
            // it flips, so listeners can receive the same value repeatedly.
            if (isValidNumber()) {
                binding.input.getButtonGo().isEnabled = true

                onValidityChanged?.invoke(true)
            } else {
                binding.input.getButtonGo().isEnabled = false

                onValidityChanged?.invoke(false)
            }
        }
        // On focus the counter text is refreshed; on blur it is hidden only when the field is
        // empty.
        binding.input.setFocusChangeCallback { hasFocus ->

            if (counterEnabled) {
                if (hasFocus) {
                    binding.input.setCounterText("${localizeDigits(((number.length + prefix.length).toString()))}/${localizeDigits(maxLength)}")
                } else {
                    if (number.isEmpty()) {
                        binding.input.setCounterTextVisibility(false)
                    }
                }
            }

            onFocusChanged?.invoke(hasFocus)
        }
    }

    fun reset() {
        binding.input.clearText()
        binding.input.setCounterTextVisibility(false)
    }

    /**
     * Disabling also blanks the hint and hides the counter; setEnabled(true) does not restore the
     * hint.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.input.setEnabled(enabled)

        if (!enabled) {
            binding.input.setHintText("")
            binding.input.setCounterTextVisibility(false)
        }
    }

    /**
     * Keeps the message for later errors and swaps the text of an error that is showing now.
     */
    fun setInvalidErrorText(errorText: String) {
        invalidErrorText = errorText

        if (binding.input.isErrorVisible())
            binding.input.setErrorText(errorText)
    }

    /**
     * Null or empty input is ignored. The value is formatted first, with a null result shown as
     * empty, and the valid state is shown without calling isValidNumber.
     */
    fun setMobileNumber(mobileNumber: String?) {
        mobileNumber?.let {
            if (mobileNumber.isNotEmpty()) {
                val numberToShow =
                    mobileNumber.formatMobileNumber() ?: ""

                binding.input.setText(numberToShow)
                binding.input.showValidState()
            }
        }
    }

    fun isValidNumber(): Boolean {
        return number.length + prefix.length == 11 && hasValidPrefix()
    }

    /**
     * Returns false for empty text; otherwise the first three characters must be "013" through
     * "019".
     */
    fun hasValidPrefix(): Boolean {

        if (number.isEmpty()) {
            return false
        }

        return number.startsWith("013") ||
            number.startsWith("014") ||
            number.startsWith("015") ||
            number.startsWith("016") ||
            number.startsWith("017") ||
            number.startsWith("018") ||
            number.startsWith("019")
    }

    private fun onViewClicked(view: View) {
        onClick?.invoke()
    }

    /**
     * Returns prefix followed by number when isValidNumber passes, and null otherwise.
     */
    fun getTheNumberIfValid(): String? {
        return if (isValidNumber()) prefix + number else null
    }

    override fun isEnabled(): Boolean {
        return binding.input.isEnabled
    }

    fun setOnClick(callback: (() -> Unit)?) {
        onClick = callback
    }

    fun setOnValidityChanged(callback: ((Boolean) -> Unit)?) {
        onValidityChanged = callback
    }

    fun setOnIconClickListener(callback: () -> Unit) {
        binding.input.setOnEndIconClick(callback)
    }

    fun setOnDisabledClick(callback: () -> Unit) {
        onDisabledClick = callback
    }

    fun setOnFocusChanged(callback: ((Boolean) -> Unit)?) {
        onFocusChanged = callback
    }

    fun setError(error: String?) {
        binding.input.setErrorText(error)
    }

    fun setHintText(hintText: String) {
        binding.input.setHintText(hintText)
    }

    fun setLooksGoodText(text: String) {
        binding.input.setLooksGoodText(text)
    }

    fun showInvalidError() {
        if (!isValidNumber()) setError(invalidErrorText)
    }
}
