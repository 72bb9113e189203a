/*
 * Adds one TextWatcher per box in attach, each holding its index, and each afterTextChanged hands
 * its box and the box to its right to the single stored callback. bind and setEditTexts are attach
 * under other names, just as onTextChanged and setCallback are setListener; all of them return the
 * watcher for chaining.
 */
package net.solroza.airtelsc.custom_view.otp_input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a row of one-digit code boxes: after any box's text changes, the callback gets that box
 * and the box after it (null for the last one).
 */
class OtpTextWatcher {

    /**
     * Read at each text change, not at attach, so the listener may be set before or after attach;
     * with none set, changes are ignored.
     */
    private var callback: ((editText: EditText, nextEditText: EditText?) -> Unit)? = null

    fun attach(editTexts: List<EditText>): OtpTextWatcher {
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    callback?.invoke(editText, editTexts.getOrNull(index + 1))
                }
            })
        }
        return this
    }

    fun bind(editTexts: List<EditText>) = attach(editTexts)
    fun setEditTexts(editTexts: List<EditText>) = attach(editTexts)

    fun setListener(listener: (editText: EditText, nextEditText: EditText?) -> Unit): OtpTextWatcher {
        callback = listener
        return this
    }

    fun onTextChanged(listener: (editText: EditText, nextEditText: EditText?) -> Unit) = setListener(listener)
    fun setCallback(listener: (editText: EditText, nextEditText: EditText?) -> Unit) = setListener(listener)
}
