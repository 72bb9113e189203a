/*
 * Routes four auto-pay field handlers through one function object. The branch fixed at
 * construction picks the handler, and on each call the two captures are cast to that branch's
 * types, so pairing a branch with mismatched captures throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull
import unnamed.validateAmount

// Shared callback; the branch selects which field handler runs
class AutoPayFieldCallback(
    private val branch: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(_input: Any?): Any? = when (branch) {
        0 -> {
            val value = _input as String
            val mobileError = firstCapture as String?
            if (mobileError != null) {
                // A present mobile error skips amount validation and comes back as a (false,
                // error) pair; otherwise validateAmount's result is returned as is.
                false to mobileError
            } else {
                validateAmount(secondCapture as Context, value)
            }
        }

        1 -> {
            val inputText = _input as String
            run {
                val currentNumber = inputText.parseIntOrNull() ?: 0
                val onMobileFieldValueChange = firstCapture as (TextFieldValue) -> Unit
                val onMobileChange = secondCapture as (String) -> Unit
                // Input that parses to 0 or to null clears both values. Other input of at most 4
                // characters is rewritten as its parsed number, and longer input calls neither
                // callback.
                when {
                    currentNumber == 0 -> {
                        onMobileFieldValueChange(TextFieldValue(""))
                        onMobileChange("")
                    }

                    inputText.length <= 4 -> {
                        val sanitizedNumber = inputText.parseIntOrNull() ?: 0
                        val sanitizedValue = sanitizedNumber.toString()
                        onMobileFieldValueChange(TextFieldValue(sanitizedValue))
                        onMobileChange(sanitizedValue)
                    }
                }
                Unit
            }
        }

        2 -> {
            val contacts = _input as List<Contact>
            run {
                // Only the first contact is forwarded, and the no-argument callback runs even for
                // an empty list.
                val firstContact = contacts.firstOrNull()
                if (firstContact != null) {
                    (secondCapture as (Contact) -> Unit)(firstContact)
                }
                (firstCapture as () -> Unit)()
                Unit
            }
        }

        else -> {
            val accountId = _input as String
            run {
                val selectedAccountIds = firstCapture as MutableState<Set<String>>
                val updated = selectedAccountIds.value.toMutableSet()
                // Toggles the id: {"a"} with "a" gives {}, and with "b" gives {"a","b"}. A fresh
                // set is assigned rather than mutating the current one.
                if (!updated.remove(accountId)) updated.add(accountId)
                selectedAccountIds.value = updated
                (secondCapture as (String) -> Unit)(accountId)
                Unit
            }
        }
    }
}
