/*
 * Provides an EditText whose input connection turns a one-character backward delete from a soft
 * keyboard into a DEL key down and up pair sent through sendKeyEvent, so key listeners see
 * backspace as they would from a hardware key. The outer view only hands out the wrapping
 * connection; the inner wrapper does the translation.
 */
package net.solroza.airtelsc.custom_view.otp_input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class DelDetectableEditText : AppCompatEditText {

    /**
     * Constructor
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Override when creating an input connection. Returns a DelInputConnection.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Passing true marks the wrapper as mutable, so its target connection may be replaced
        // later.
        return DelInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    inner class DelInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only the exact case (1, 0) is translated; for example (2, 0), or any deletion after
            // the cursor, goes to the wrapped connection unchanged.
            return if (beforeLength == 1 && afterLength == 0) {
                // Returns true only when both events are accepted; because of short-circuiting,
                // the up event is never sent if the down event fails.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                )
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
