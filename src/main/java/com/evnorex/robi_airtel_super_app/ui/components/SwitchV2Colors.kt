/*
 * Holds the thumb, track and border colors for a switch's checked and unchecked states, with
 * equality, hashing and text based on all six values.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.graphics.Color

class SwitchV2Colors constructor(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedBorderColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any other type is unequal, including a SwitchColors with the same six colors.
        if (other !is SwitchV2Colors) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (uncheckedBorderColor != other.uncheckedBorderColor) return false

        return true
    }

    /**
     * Folds each color's packed value in the same order as equals, using the usual 31 multiplier,
     * so instances that compare equal give the same hash.
     */
    override fun hashCode(): Int {
        var result = checkedThumbColor.value.hashCode()
        result = 31 * result + checkedTrackColor.value.hashCode()
        result = 31 * result + checkedBorderColor.value.hashCode()
        result = 31 * result + uncheckedThumbColor.value.hashCode()
        result = 31 * result + uncheckedTrackColor.value.hashCode()
        result = 31 * result + uncheckedBorderColor.value.hashCode()
        return result
    }

    /**
     * Names every field beside Color's own text form, in declaration order.
     */
    override fun toString(): String {
        return "SwitchV2Colors(checkedThumbColor=${checkedThumbColor.toString()}, " +
                "checkedTrackColor=${checkedTrackColor.toString()}, " +
                "checkedBorderColor=${checkedBorderColor.toString()}, " +
                "uncheckedThumbColor=${uncheckedThumbColor.toString()}, " +
                "uncheckedTrackColor=${uncheckedTrackColor.toString()}, " +
                "uncheckedBorderColor=${uncheckedBorderColor.toString()})"
    }
}
