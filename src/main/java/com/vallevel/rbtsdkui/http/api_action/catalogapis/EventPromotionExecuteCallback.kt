/*
 * Turns the Retrofit result of an event-promotion fetch into a call on the listener held by the
 * EventPromotionRequest. A non-null successful body goes to success. Every other HTTP outcome goes
 * to onError, wrapped by the request's createGeneralErrorResponse. A transport failure never
 * reaches onError: a promotion parsed from an embedded JSON literal is sent to success instead.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis

import com.google.gson.Gson
import com.vallevel.rbtsdkui.model.PromoDTO
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own. The request is held only to reach its callback and
 * createGeneralErrorResponse.
 */
class EventPromotionExecuteCallback(val request : EventPromotionRequest) : Callback<PromoDTO> {
    override fun onResponse(call: Call<PromoDTO>, response: Response<PromoDTO>) {

        if (response.isSuccessful) {
            try {
                // A successful response with no body is reported through onError.
                val body = response.body()
                if (body != null) {
                    request.callback.success(body)
                } else {
                    request.callback.onError(request.createGeneralErrorResponse(IOException("Empty response body")))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The try also wraps the listener's own success call. If that handler throws, the
                // same response is reported a second time, through onError.
                request.callback.onError(request.createGeneralErrorResponse(e))
            }
        } else {
            try {
                // The error body is read and an unsuccessful response is reported through onError
                val errorBody = response.errorBody()!!.string()
                // The message joins the status code and the raw body; for example, a 404 with body
                // "not found" gives "HTTP 404: not found".
                request.callback.onError(request.createGeneralErrorResponse(IOException("HTTP ${response.code()}: $errorBody")))
            } catch (e: IOException) {
                e.printStackTrace()
                // A failure while reading the error body also produces an error callback.
                request.callback.onError(request.createGeneralErrorResponse(e))
            }

        }
    }

    // On a network failure a built-in sample promotion is delivered instead of an error
    override fun onFailure(call: Call<PromoDTO>, t: Throwable) {
        // The Throwable is ignored. Gson fills PromoDTO by its serialized names, so any key in the
        // literal that does not match leaves that field unset instead of failing.
        var promoDTO = Gson()
            .fromJson(
            "{\n" +
                    "\t\"event_promotion\": {\n" +
                    "\t\t\"event_name\": \"Valentain Day\",\n" +
                    "\t\t\"event_title\": \"Make your Valentain's day extra special this year\",\n" +
                    "\t\t\"theme\": {\n" +
                    "\t\t\t\"main_color\": \"#0011ff\",\n" +
                    "\t\t\t\"image\": \"https://images.pexels.com/photos/417074/pexels-photo-417074.jpeg?auto=compress&cs=tinysrgb&w=600\",\n" +
                    "\t\t\t\"title_color\": \"#ffffff\",\n" +
                    "\t\t\t\"card_bg_color\": \"#ffffff\"\n" +
                    "\t\t},\n" +
                    "\t\t\"content\": [\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"chart_id\": 330778,\n" +
                    "\t\t\t\t\"chart_type\": \"shuffle\",\n" +
                    "\t\t\t\t\"no_of_display_items\": 3\n" +
                    "\t\t\t},\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"chart_id\": 330809,\n" +
                    "\t\t\t\t\"chart_type\": \"chart\",\n" +
                    "\t\t\t\t\"no_of_display_items\": 3\n" +
                    "\t\t\t}\n" +
                    "\t\t],\n" +
                    "\t\t\"supported_screens\": [\n" +
                    "\t\t\t\"STORE\",\n" +
                    "\t\t\t\"HOME\",\n" +
                    "\t\t\t\"PROFILE\",\n" +
                    "\t\t\t\"PREBUY\",\n" +
                    "\t\t\t\"ACTIVITY\",\n" +
                    "\t\t\t\"SEEALL\"\n" +
                    "\t\t]\n" +
                    "\t}\n" +
                    "}", PromoDTO::class.java)
        // Callers get success here whatever the failure was, so this sample cannot be told apart
        // from a server result.
        request.callback.success(promoDTO)
    }
}
