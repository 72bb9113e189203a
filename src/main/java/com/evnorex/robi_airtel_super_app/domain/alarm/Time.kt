/*
 * Holds an hour and minute of day that parcels between components and serializes under the keys hr
 * and mm. Equality and hashing compare both fields, and the companion extension builds a Time from
 * a Date and logs the date next to the result.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.os.Parcelable

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class Time(@SerialName("hr") val hour: Int, @SerialName("mm") val minute: Int) : Parcelable {
    override fun toString(): String {
        return "Time(hr=$hour, mm=$minute)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Time) return false
        return hour == other.hour && minute == other.minute
    }

    override fun hashCode(): Int {
        var result = hour
        result = 31 * result + minute
        return result
    }

    companion object {
        fun Date.toTime(): Time {
            // Calendar.getInstance uses the default time zone, so the same Date can yield a
            // different hour on devices set to other zones.
            val cal = Calendar.getInstance().also { it.time = this }
            val new = Time(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
            logMessage(
                "${DateFormat.getDateInstance(DateFormat.FULL).format(cal.time)} --> $new",
                "namaz-timings-d2t"
            )

            return new
        }
    }
}
