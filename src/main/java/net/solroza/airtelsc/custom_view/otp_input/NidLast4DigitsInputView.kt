package net.solroza.airtelsc.custom_view.otp_input

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import net.solroza.airtelsc.databinding.NidInputBinding
import net.solroza.airtelsc.R

/**
 * Input view for entering the last 4 digits of an NID.
 * Handles auto focus to the next editText according to user input as well as auto focus to a previous editText when the user presses backspace.
 */
class NidLast4DigitsInputView : FrameLayout {

    /**
     * Properties
     */
    private lateinit var binding: NidInputBinding

    /**
     * Holds code1 to code4 in screen order. Next/previous focus and the digit string both follow
     * this order.
     */
    private val editTexts = mutableListOf<DelDetectableEditText>()

    private var completionCallback: (() -> Unit)? = null

    /**
     * Get last 4 digits of NID if is valid otherwise returns null
     */
    fun getLast4DigitsOfNidIfValid(): String? = if (getNidLast4Digits().length == 4) {
        // Valid only when the four boxes together hold exactly 4 characters. For example
        // "1","2","3","4" gives "1234", while three filled boxes give length 3 and return null.
        getNidLast4Digits()
    } else {
        null
    }

    /**
     * Set function which will get executed when resend button pressed
     */
    fun setCompletionCallback(completionCallback: () -> Unit) {
        this.completionCallback = completionCallback
    }

    /**
     * Constructor
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding = NidInputBinding.inflate(
            LayoutInflater.from(context),
            this, // root
            true // attachToRoot
        )
        // Starts disabled and is enabled only once all four boxes are filled.
        binding.resendButton.isEnabled = false

        // Add all 4 editTexts to editTexts
        populateEditTexts()

        // resend OTP button callback
        binding.resendButton.setOnClickListener {
            completionCallback?.invoke()
        }

        // Setup OTP listener for incoming new characters
        OtpTextWatcher()
            .setEditTexts(editTexts)
            .setCallback { currentEditText, nextEditText ->
                if (getLast4DigitsOfNidIfValid() != null) {
                    showValidState()
                    binding.resendButton.isEnabled = true
                } else {
                    // Incomplete input hides the error view and resets every box to the default
                    // background.
                    setError(null)
                    binding.resendButton.isEnabled = false
                    // Move focus to the next editText once the current one holds a digit
                    if (currentEditText.text.toString().length == 1 && nextEditText != null) {
                        // Advances only when the current box holds exactly one character. The last
                        // box has no next box.
                        nextEditText.requestFocus()
                    }
                }
            }

        // Setup OTP listener for backspace/del key press
        OtpBackspaceWatcher()
            .setEditTexts(editTexts)
            .setCallback { currentEditText, previousEditText ->
                if (currentEditText.text.toString().isEmpty()) {
                    // If current EditText is empty,
                    // 1. Clear previous editText
                    // 2. Select on previous editText
                    previousEditText.setText(null)
                    // Backspace on an already empty box clears the previous box and moves focus
                    // there, so one press removes the last entered digit.
                    previousEditText.requestFocus()
                } else {
                    // Otherwise just clear the current editText
                    currentEditText.setText(null)
                }
            }

        // Add blocked char filter
        binding.code1.addBlockedCharFilter()
        binding.code2.addBlockedCharFilter()
        binding.code3.addBlockedCharFilter()
        binding.code4.addBlockedCharFilter()
    }

    /**
     * Add all input EditTexts to editTexts list
     */
    private fun populateEditTexts() {
        // Clearing first means the list stays at four boxes if this runs again.
        if (editTexts.isNotEmpty()) {
            editTexts.clear()
        }
        editTexts.add(binding.code1)
        editTexts.add(binding.code2)
        editTexts.add(binding.code3)
        editTexts.add(binding.code4)
    }

    /**
     * Gets nid last 4 digits in String
     */
    private fun getNidLast4Digits(): String {
        val nid = StringBuilder()
        for (editText in editTexts) {
            // Empty boxes add nothing, so "1","","3","4" gives "134" with length 3.
            nid.append(editText.text.toString())
        }
        return nid.toString()
    }

    /**
     * Shows error state of the system failure
     */
    private fun setError(errorMessage: String?) {
        binding.errorView.visibility = View.INVISIBLE
        if (errorMessage.isNullOrEmpty()) {
            editTexts.forEach {
                it.setBackgroundResource(R.drawable.otp_box_default)
            }
        } else {
            editTexts.forEach {
                it.setBackgroundResource(R.drawable.otp_box_color_error)
            }
        }
    }

    /**
     * Shows valid state of the inputted NID
     */
    private fun showValidState() {
        binding.errorView.visibility = View.VISIBLE
        editTexts.forEach {
            it.setBackgroundResource(R.drawable.otp_box_color_valid)
        }
    }

    /**
     * Prevents input of some special characters
     */
    private fun EditText.addBlockedCharFilter() {
        val blockCharacterSet = "'<>.!@#\$%^&*-+^<>|`~?,':;=/(){}[]"
        filters = filters.toMutableList().apply {
            // Appended to the existing filters so they still apply. Returning "" drops the
            // inserted text, and null keeps it.
            add(InputFilter { source, start, end, dest, dstart, dend ->
                if (source != null && blockCharacterSet.contains(source.toString())) {
                    ""
                } else {
                    null
                }
            })
        }.toTypedArray()
    }
}
