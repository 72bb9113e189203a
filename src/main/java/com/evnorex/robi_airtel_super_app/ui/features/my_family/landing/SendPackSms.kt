/*
 * Works out how many whole seconds remain until the next local midnight and sends that count to
 * the repository's requestPack call. On a non-null response, it opens an SMS composer addressed to
 * the parent contact's number, prefilled with the response message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.request_pack.RequestPackResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

import java.util.Calendar

suspend fun sendPackSms(
    model: MyFamilyViewModel,
    context: Context,
    parent: State<Contact?>
): RequestPackResponse? {
    val now = Calendar.getInstance()
    val tomorrow = Calendar.getInstance()

    // Start of the next day
    tomorrow.set(Calendar.HOUR_OF_DAY, 0)
    tomorrow.set(Calendar.MINUTE, 0)
    tomorrow.set(Calendar.SECOND, 0)
    tomorrow.set(Calendar.MILLISECOND, 0)
    // Adding a day after zeroing the time rolls month and year over, so 31 January becomes 1
    // February at 00:00.
    tomorrow.add(Calendar.DAY_OF_MONTH, 1)

    // Seconds remaining until midnight
    val diffInMillis = tomorrow.timeInMillis - now.timeInMillis
    // Integer division truncates, so at 22:30:15.500 the difference is 5,384,500 ms, which gives
    // 5384.
    val secondsLeft = (diffInMillis / 1000).toInt()

    val result = model.repository.requestPack(secondsLeft)

    result?.let {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("smsto:${parent.value?.number}")
                putExtra("sms_body", result.message)
            }
            // If no app handles the intent, the exception is swallowed and the response is still
            // returned.
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
    return result
}
