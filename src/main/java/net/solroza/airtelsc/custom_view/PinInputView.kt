/*
 * Builds a vertical layout in code that holds a numeric password EditText, capped at PIN_LENGTH
 * characters, and an error line that starts hidden. A text watcher clears the error on every edit
 * and compares isPinValid with the cached valid flag. It calls the listener only when that answer
 * changes, so typing the fourth digit reports true once and deleting one digit reports false once.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A wallet PIN field (digits, hidden) with an error line under it. The PIN is valid once it has
 * PIN_LENGTH digits; each change of that state is reported to the validation listener.
 */
class PinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val errorText = TextView(context)
    private var onValidationChanged: ((Boolean) -> Unit)? = null
    /**
     * Last validity reported; it starts false to match the empty field, so no call happens until
     * the fourth digit is typed.
     */
    private var valid = false

    init {
        orientation = VERTICAL
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
        errorText.visibility = GONE
        addView(editText)
        addView(errorText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setError(null)
                if (isPinValid() != valid) {
                    valid = isPinValid()
                    onValidationChanged?.invoke(valid)
                }
            }
        })
    }

    fun setOnValidationChangedListener(listener: (Boolean) -> Unit) {
        onValidationChanged = listener
    }

    fun getPin(): String = editText.text.toString()

    fun isPinValid(): Boolean = getPin().length == PIN_LENGTH

    fun clearPin() {
        // The change goes through the watcher, so clearing a full PIN also hides the error and
        // reports false.
        editText.setText("")
    }

    fun setError(error: String?) {
        errorText.text = error
        errorText.visibility = if (error.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Forwards focus to the inner field, so a focus request on this view puts input there.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    companion object {
        const val PIN_LENGTH = 4
    }
}
