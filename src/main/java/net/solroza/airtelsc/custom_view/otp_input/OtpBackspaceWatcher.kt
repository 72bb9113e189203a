package net.solroza.airtelsc.custom_view.otp_input

import android.view.KeyEvent
import android.widget.EditText

/**
 * Watches a row of one-digit code boxes for backspace: in every box but the first, the callback
 * gets that box and the box before it, and decides what is cleared and where focus goes. In the
 * first box backspace just deletes.
 */
class OtpBackspaceWatcher {

    private var callback: ((editText: EditText, previousEditText: EditText) -> Unit)? = null

    fun attach(editTexts: List<EditText>): OtpBackspaceWatcher {
        editTexts.forEachIndexed { index, editText ->
            if (index == 0) return@forEachIndexed
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                val listener = callback ?: return@setOnKeyListener false
                listener(editText, editTexts[index - 1])
                true
            }
        }
        return this
    }

    fun bind(editTexts: List<EditText>) = attach(editTexts)
    fun setEditTexts(editTexts: List<EditText>) = attach(editTexts)

    fun setListener(listener: (editText: EditText, previousEditText: EditText) -> Unit): OtpBackspaceWatcher {
        callback = listener
        return this
    }

    fun onBackspace(listener: (editText: EditText, previousEditText: EditText) -> Unit) = setListener(listener)
    fun setCallback(listener: (editText: EditText, previousEditText: EditText) -> Unit) = setListener(listener)
}
