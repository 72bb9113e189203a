/*
 * Implements a one-argument function object whose branch is fixed by type at construction; every
 * branch only casts its argument and returns a constant.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

/** Shared one-argument callback; [type] selects which behaviour runs. */
@OptIn(ExperimentalMaterial3Api::class)
class UpdatePopUpCallback(
    private val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (this.type) {
            // Type 0 requires a non-null SheetValue; null or any other value throws
            // ClassCastException, and otherwise the result is always false.
            0 -> {
                p1 as SheetValue
                false
            }

            // Types 1 to 4 accept a Link or null, throw on any other value, and return Unit.
            1 -> {
                p1 as Link?
                Unit
            }

            2 -> {
                p1 as Link?
                Unit
            }

            3 -> {
                p1 as Link?
                Unit
            }

            4 -> {
                p1 as Link?
                Unit
            }

            else -> {
                // Any type outside 0 to 4 behaves exactly like type 0.
                p1 as SheetValue
                false
            }
        }
}
