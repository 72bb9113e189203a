/*
 * Shows a six-box one-time-code entry and reports completion, validity styling and focus to the
 * host screen. The six boxes are gathered in display order in editTexts, and that order sets the
 * code's digit order and the forward and back moves. A text watcher and a backspace watcher move
 * focus between the boxes. Each edit either shows the valid state or clears the error, then
 * reports completion through onOtpCompleteCallback. Focus listeners send one combined "any box
 * focused" flag to onFocusChangedCallback.
 */
package net.solroza.airtelsc.custom_view.otp_input

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import net.solroza.airtelsc.databinding.OtpInputBinding
import net.solroza.airtelsc.R

class OtpInputViewNew @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private lateinit var binding: OtpInputBinding
  private var onOtpCompleteCallback: ((Boolean) -> Unit)? = null
  private var onFocusChangedCallback: ((Boolean) -> Unit)? = null
  private val editTexts = ArrayList<DelDetectableEditText>()

  init {
    initView()
  }

  @SuppressLint("SetTextI18n")
  fun initView() {
    binding = OtpInputBinding.inflate(LayoutInflater.from(context), this, true)
    collectEditTexts()
    // On each edit a full code shows the valid state and reports true. Otherwise it clears any
    // error, reports false, and moves to the next box once this one holds one character. The last
    // box has no next box, so nextEditText can be null.
    OtpTextWatcher().bind(editTexts).onTextChanged { currentEditText, nextEditText ->
      if (isOtpComplete()) {
        showValidState()
        onOtpCompleteCallback?.invoke(true)
      } else {
        setError(null)
        onOtpCompleteCallback?.invoke(false)
        if (currentEditText.text.toString().length == 1) {
          nextEditText?.requestFocus()
        }
      }
    }

    // Backspace in an empty box clears the previous box and moves focus there. In a filled box it
    // only clears that box.
    OtpBackspaceWatcher().bind(editTexts).onBackspace { currentEditText, previousEditText ->
      if (currentEditText.text.toString().isEmpty()) {
        // Move to previous EditText and clear it
        previousEditText.setText(null)
        previousEditText.requestFocus()
      } else {
        // Clear the current EditText
        currentEditText.setText(null)
      }
    }
    attachFocusListeners()
    addBlockedCharacterFilter(binding.code1)
    addBlockedCharacterFilter(binding.code2)
    addBlockedCharacterFilter(binding.code3)
    addBlockedCharacterFilter(binding.code4)
    addBlockedCharacterFilter(binding.code5)
    addBlockedCharacterFilter(binding.code6)
  }

  fun getOtp(): String {
    val otpBuilder = StringBuilder()
    editTexts.forEach { otpBuilder.append(it.text.toString()) }
    return otpBuilder.toString()
  }

  /**
   * Counts the joined characters, so filled boxes holding "12345" give length 5 and return false.
   */
  fun isOtpComplete(): Boolean = getOtp().length == 6

  fun hasFocusedEditText(): Boolean {
    editTexts.forEach { editText ->
      if (editText.isFocused) {
        return true
      }
    }
    return false
  }

  fun getEditTextList(): ArrayList<DelDetectableEditText> = editTexts

  /**
   * otp[index] needs at least six characters, or it throws. The focus listeners are removed first,
   * so filling the boxes sends no focus callbacks. They are attached again at the end.
   */
  fun setOtp(otp: String) {
    editTexts.forEach { editText ->
      editText.onFocusChangeListener = null
    }

    editTexts.forEachIndexed { index, editText ->
      editText.isFocusable = false
      editText.isFocusableInTouchMode = false
      editText.setText(otp[index].toString())
      editText.isFocusable = true
      editText.isFocusableInTouchMode = true
    }

    attachFocusListeners()
  }

  fun collectEditTexts() {
    // Clearing first stops a second call from adding the boxes twice.
    if (editTexts.isNotEmpty()) editTexts.clear()
    editTexts.add(binding.code1)
    editTexts.add(binding.code2)
    editTexts.add(binding.code3)
    editTexts.add(binding.code4)
    editTexts.add(binding.code5)
    editTexts.add(binding.code6)
  }

  // Rejects input whose text is contained in the blocked character set
  fun addBlockedCharacterFilter(editText: EditText) {
    val blockCharacterSet = "'<>.!@#$%^&*-+^<>|`~?,':;=/(){}[]"
    // The whole source text must be a substring of the set to be blocked. "<>" is dropped, but a
    // paste of "a." is kept. Returning "" drops the input and null accepts it.
    val filter = InputFilter { source, _, _, _, _, _ ->
      if (source != null && blockCharacterSet.contains("" + source)) {
        ""
      } else null
    }
    val filters = editText.filters
    // Adds this filter to the box's existing filters instead of replacing them.
    editText.filters = (filters.toMutableList() + filter).toTypedArray()
  }

  fun setOnOtpCompleteCallback(callback: (Boolean) -> Unit) {
    onOtpCompleteCallback = callback
  }

  fun setOnFocusChangedCallback(callback: (Boolean) -> Unit) {
    onFocusChangedCallback = callback
  }

  fun attachFocusListeners() {
    editTexts.forEach { editText ->
      editText.setOnFocusChangeListener { _, _ ->
        onFocusChangedCallback?.invoke(hasFocusedEditText())
      }
    }
  }

  fun setError(error: String?) {
    binding.looksGoodText.visibility = View.INVISIBLE
    // A null or empty error clears the error styling. Both paths hide the looks-good text.
    if (error.isNullOrEmpty()) {
      binding.errorText.visibility = View.INVISIBLE
      editTexts.forEach { editText ->
        editText.setBackgroundResource(R.drawable.otp_box_default)
      }
    } else {
      binding.errorText.text = error
      binding.errorText.visibility = View.VISIBLE
      editTexts.forEach { editText ->
        editText.setBackgroundResource(R.drawable.otp_box_color_error)
      }
    }
  }

  fun showValidState() {
    binding.errorText.visibility = View.INVISIBLE
    binding.looksGoodText.visibility = View.VISIBLE
    editTexts.forEach { editText ->
      editText.setBackgroundResource(R.drawable.otp_box_color_valid)
    }
  }

  fun setLooksGoodText(text: String) {
    binding.looksGoodText.text = text
  }

  fun clearOtp() {
    editTexts.forEach { editText ->
      editText.setText("")
    }
    // Also sets the boxes back to their default backgrounds and hides both status texts.
    setError(null)
  }
}
