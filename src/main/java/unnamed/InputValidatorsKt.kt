/*
 * Validates form text and returns a pair: whether the input is valid, and an error message when it
 * is not. validateField accepts blank input and otherwise checks it with isValidBdPhone, using a
 * string resource for the error. validateAmount accepts digit-only amounts from 20 to 10000.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull

fun validateField(context: Context, errorId: Int, input: String): Pair<Boolean, String?> {
    // Empty input is accepted
    if (input.isBlank()) {
        return Pair(true, null)
    }
    return if (isValidBdPhone(input).not()) {
        Pair(false, context.getString(errorId))
    } else {
        Pair(true, null)
    }
}


fun validateAmount(context: Context, input: String): Pair<Boolean, String?> {
    // isDigitsOnly rejects signs and spaces, so "-5" or " 50" gets the digits message. Empty text
    // passes this check and reaches the null branch.
    return if (TextUtils.isDigitsOnly(input)) {
        val inputInt = input.parseIntOrNull()
        if (inputInt != null) {
            // The bounds are inclusive: 20 and 10000 are accepted, while 19 and 10001 are
            // rejected.
            if (inputInt > 10000) {
                Pair(false, "Amount should be less than 10000")
            } else if (inputInt < 20) {
                Pair(false, "Amount should be greater or equal to 20")
            } else {
                Pair(true, null)
            }
        } else {
            // Empty input, or a digit string too long for parseIntOrNull, is rejected.
            Pair(false, if (input.isEmpty()) "Amount should be greater or equal to 20" else "Amount should be less than 10000")
        }
    } else {
        Pair(false, "Only digits allowed!")
    }
}
