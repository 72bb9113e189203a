package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Colors for each switch part in the checked and unchecked states. Equality is by value, so two
 * separately built instances with the same six colors are equal.
 */
class SwitchColors constructor(
    /** The color used for the thumb, when the switch is checked. */
    val checkedThumbColor: Color,
    /** The color used for the track, when the switch is checked. */
    val checkedTrackColor: Color,
    /** The color used for the border, when the switch is checked. */
    val checkedBorderColor: Color,
    /** The color used for the thumb, when the switch is unchecked. */
    val uncheckedThumbColor: Color,
    /** The color used for the track, when the switch is unchecked. */
    val uncheckedTrackColor: Color,
    /** The color used for the border, when the switch is unchecked. */
    val uncheckedBorderColor: Color
) {
    /**
     * Two instances are equal only when all six colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SwitchColors) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (uncheckedBorderColor != other.uncheckedBorderColor) return false

        return true
    }

    /**
     * Combines each color's packed value in a fixed order with multiplier 31. Equal colors have
     * equal values, so equal instances always hash the same.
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

    override fun toString(): String {
        return "SwitchColors(checkedThumbColor=${checkedThumbColor.toString()}, " +
                "checkedTrackColor=${checkedTrackColor.toString()}, " +
                "checkedBorderColor=${checkedBorderColor.toString()}, " +
                "uncheckedThumbColor=${uncheckedThumbColor.toString()}, " +
                "uncheckedTrackColor=${uncheckedTrackColor.toString()}, " +
                "uncheckedBorderColor=${uncheckedBorderColor.toString()})"
    }
}
