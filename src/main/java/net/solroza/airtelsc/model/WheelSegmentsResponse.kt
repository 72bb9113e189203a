/*
 * Wraps the integer list found under the JSON key wheel_segments.
 */
package net.solroza.airtelsc.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WheelSegmentsResponse(
        @Expose
        @SerializedName("wheel_segments")
        val wheelSegments: MutableList<Int>? = null
)
