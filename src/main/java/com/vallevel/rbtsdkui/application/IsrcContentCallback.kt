/*
 * Stores each returned ISRC entry in shared preferences and reports the ISRCs that came back with
 * a code. The preferences hold one key per ISRC plus an "_exp_date" key set to the date of the
 * last write, so cached codes last only for the current day. Errors go to failure as a message.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.cache.SharedPrefISRCCodesProvider
import com.vallevel.rbtsdkui.model.IsrcContentModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

internal class IsrcContentCallback(
    val connector: RbtConnector,
    val callback: AppBaselineCallback<ArrayList<String>>
) : BaselineCallback<IsrcContentModel?> {
    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            response.generalNetworkError
        }
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: IsrcContentModel?) {
        val isrcCodes = ArrayList<String>()
        // A null model or null contents still ends in success, with an empty list.
        if (o != null) {
            if (o.getContents() != null)
                for (m in o.contents) {
                    var date = SharedPrefISRCCodesProvider(AppManager.getInstance().context, AppManager.getInstance().msisdn)
                    var value = m.code ?: "-1"
                    val formattedDate = SimpleDateFormat("dd-MMM-yyyy").format(Date())
                    var spDate = date.getIsrcCode("_exp_date")
                    val prefs = date.prefs
                    // Cached codes expire once the stored date differs from today
                    if (spDate != null) {
                        // Only the first entry can trigger the clear: it writes today's date, so
                        // later entries in the same call find a match and keep what was just
                        // stored.
                        if (!date.getIsrcCode("_exp_date").equals(formattedDate, ignoreCase = true)) {
                            try {
                                prefs.edit().clear().apply()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                    val edit = prefs.edit()
                    edit.putString(m.isrc, value)
                    edit.putString("_exp_date", formattedDate)
                    edit.apply()
                    // Every entry is written to preferences, with "-1" when code is null, but only
                    // entries with a non-null code and ISRC go into the returned list.
                    if (m.code != null)
                        m.isrc?.let { isrcCodes.add(it) }
                }
        }
        callback.success(isrcCodes)
    }
}
