/*
 * A six-box one-time-code entry widget. initEditTexts collects the inflated boxes in entry order.
 * Text and backspace watchers then move focus forward and back across them. The submit button is
 * enabled only while the joined text of all boxes is six characters long. Error, valid and default
 * states swap the box backgrounds and show or hide the two hint texts. Callers register one
 * callback for submit clicks and one that reports whether any box in the group has focus.
 */
package net.solroza.airtelsc.custom_view.otp_input

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import net.solroza.airtelsc.databinding.OtpInputBinding
import net.solroza.airtelsc.R

class OtpInputView : FrameLayout {

    private lateinit var binding: OtpInputBinding

    /**
     * Boxes in entry order, from code1 to code6; getOtp, setOtp and the watchers rely on this
     * order.
     */
    private val editTexts = arrayListOf<DelDetectableEditText>()
    private var completeCallback: (() -> Unit)? = null
    private var focusChangeCallback: ((hasFocus: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Passing true for attachToRoot places the layout inside this FrameLayout, and
        // initEditTexts must run after this because it reads the binding.
        binding = OtpInputBinding.inflate(inflater, this, true)

        // Starts disabled; only the text listener below enables it, once isOtpComplete is true.
        binding.submitButton.isEnabled = false

        initEditTexts()

        binding.submitButton.setOnClickListener {
            handleClick(it)
        }

        val textWatcher = OtpTextWatcher().attach(editTexts)

        // Enables submit once all boxes are filled, otherwise moves focus to the next box
        textWatcher.setListener { editText, nextEditText ->

            val complete = isOtpComplete()

            if (complete) {
                showValidState()
                binding.submitButton.isEnabled = true
            } else {
                setError(null)
                binding.submitButton.isEnabled = false

                // Focus advances only when the edited box holds exactly one character and a next
                // box exists, so typing in the last box keeps focus there.
                if (editText.text.toString().length == 1 && nextEditText != null) {
                    nextEditText.requestFocus()
                }
            }
        }

        val backspaceWatcher = OtpBackspaceWatcher().attach(editTexts)

        // Backspace on an empty box clears the previous box and moves focus to it; on a filled box
        // it only clears that box.
        backspaceWatcher.setListener { editText, previousView ->
            if (editText.text.toString().isEmpty()) {
                previousView.setText(null)
                previousView.requestFocus()
            } else {
                editText.setText(null)
            }
        }

        attachFocusListeners()

        binding.code1.addBlockedCharacterFilter()
        binding.code2.addBlockedCharacterFilter()
        binding.code3.addBlockedCharacterFilter()
        binding.code4.addBlockedCharacterFilter()
        binding.code5.addBlockedCharacterFilter()
        binding.code6.addBlockedCharacterFilter()
    }

    /**
     * The filter is appended to the existing filters, so any limits already set on the box in the
     * layout still apply.
     */
    fun EditText.addBlockedCharacterFilter() {
        val blockedCharacterSet = "'<>.!@#$%^&*-+^<>|`~?,':;=/(){}[]"

        val inputFilter =
            InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                filterBlockedCharacters(
                    blockedCharacterSet, source, start, end, dest, dstart, dend
                )
            }

        filters = filters.toMutableList().apply { add(inputFilter) }.toTypedArray()
    }

    private fun filterBlockedCharacters(
        blockedCharacterSet: String,
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // The whole inserted text is tested as a substring of the set, so a typed "@" is dropped
        // but a pasted "12@" is not found and passes. Returning "" discards the insertion, and
        // null keeps it unchanged.
        if (source != null && blockedCharacterSet.contains(source.toString())) {
            return ""
        }
        return null
    }

    private fun handleClick(view: View) {
        completeCallback?.invoke()
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        // The callback receives the focus state of the whole group, not the hasFocus flag of the
        // single box that changed.
        focusChangeCallback?.invoke(hasAnyFocus())
    }

    fun setCompleteCallback(callback: () -> Unit) {
        this.completeCallback = callback
    }

    fun setFocusChangeCallback(callback: ((hasFocus: Boolean) -> Unit)?) {
        this.focusChangeCallback = callback
    }

    fun isOtpComplete(): Boolean {
        // Six matches the number of boxes that initEditTexts adds.
        return getOtp().length == 6
    }

    fun getOtp(): String {
        return editTexts.joinToString("") { it.text.toString() }
    }

    /**
     * otp[i] is read once per box, so a string shorter than six characters throws. Focus listeners
     * are removed during the fill and reattached afterwards, so the fill does not reach
     * handleFocusChange.
     */
    fun setOtp(otp: String) {
        for (editText in editTexts) {
            editText.onFocusChangeListener = null
        }

        for (i in editTexts.indices) {
            val editText = editTexts[i]
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            editText.setText(otp[i].toString())
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
        }

        attachFocusListeners()
    }

    fun setError(error: String?) {

        binding.looksGoodText.visibility = View.INVISIBLE

        // Null and empty strings both clear the error and restore the default backgrounds;
        // looksGoodText is hidden in either case.
        if (error == null || error.isEmpty()) {
            binding.errorText.visibility = View.INVISIBLE

            editTexts.forEach { it.setBackgroundResource(R.drawable.otp_box_default) }
        } else {
            binding.errorText.text = error
            binding.errorText.visibility = View.VISIBLE

            editTexts.forEach { it.setBackgroundResource(R.drawable.otp_box_color_error) }
        }
    }

    private fun showValidState() {
        binding.errorText.visibility = View.INVISIBLE
        binding.looksGoodText.visibility = View.VISIBLE

        editTexts.forEach { it.setBackgroundResource(R.drawable.otp_box_color_valid) }
    }

    fun setLooksGoodText(text: String) {
        binding.looksGoodText.text = text
    }

    fun clearOtp() {
        editTexts.forEach { it.setText("") }
        setError(null)

        // After the boxes are emptied, focus goes back to the first box so entry restarts from the
        // beginning.
        binding.code1.requestFocus()
    }

    fun hasAnyFocus(): Boolean {
        for (editText in editTexts) {
            if (editText.isFocused) {
                return true
            }
        }

        return false
    }

    private fun attachFocusListeners() {
        for (editText in editTexts) {
            editText.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(v, hasFocus) }
        }
    }

    private fun initEditTexts() {
        // Clearing first keeps the list at six boxes even if this method is called again.
        if (editTexts.isNotEmpty()) {
            editTexts.clear()
        }

        editTexts.add(binding.code1)
        editTexts.add(binding.code2)
        editTexts.add(binding.code3)
        editTexts.add(binding.code4)
        editTexts.add(binding.code5)
        editTexts.add(binding.code6)
    }


}
