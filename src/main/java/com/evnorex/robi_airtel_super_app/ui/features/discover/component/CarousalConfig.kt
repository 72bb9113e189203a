/*
 * Holds carousel sizing settings: a caller-given radius and spacing plus fixed aspect ratio,
 * visible item count and clip flag, with hand-written equality, hashing and text output.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component

import androidx.compose.ui.unit.Dp

class CarousalConfig(
    val radius: Dp,
    val spacing: Dp
) {
    /**
     * These three values are fixed for every instance, so only radius and spacing can make two
     * configs differ.
     */
    val aspectRatio: Float = 0.75f
    val visibleItemCount: Float = 2.5f
    val clipEnd: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarousalConfig) return false

        if (radius != other.radius) return false
        if (spacing != other.spacing) return false
        if (aspectRatio != other.aspectRatio) return false
        if (visibleItemCount != other.visibleItemCount) return false

        return true
    }

    /**
     * Combines the hashes in declaration order, multiplying the running result by 31 before adding
     * each next hash.
     */
    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + visibleItemCount.hashCode()
        result = 31 * result + clipEnd.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarousalConfig(" +
                "radius=$radius, " +
                "spacing=$spacing, " +
                "aspectRatio=$aspectRatio, " +
                "visibleItemCount=$visibleItemCount, " +
                "clipEnd=$clipEnd)"
    }

    companion object

}
