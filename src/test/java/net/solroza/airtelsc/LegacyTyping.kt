package net.solroza.airtelsc

import android.view.KeyEvent
import android.widget.EditText

/** Types [digits] as key presses into the focused view once [field] has taken the focus (a read-only field can't). */
fun typeDigits(field: EditText, digits: String) {
    check(field.requestFocus()) { "the field takes no focus: it is read-only" }
    for (c in digits) {
        val code = KeyEvent.KEYCODE_0 + (c - '0')
        field.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        field.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }
}
