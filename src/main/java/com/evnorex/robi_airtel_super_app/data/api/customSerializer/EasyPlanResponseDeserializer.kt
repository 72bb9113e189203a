/*
 * Gson deserializer that turns one purchase JSON object into an EasyPlanPurchaseResponse wrapper,
 * choosing between the two by the object's responseType string. The whole object, including
 * responseType, goes back through Gson's context, so nested fields still use any adapters
 * registered there.
 */
package com.evnorex.robi_airtel_super_app.data.api.customSerializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import java.lang.reflect.Type

class EasyPlanResponseDeserializer : JsonDeserializer<EasyPlanPurchaseResponse> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): EasyPlanPurchaseResponse {
    // Throws if the top-level JSON is not an object, such as an array.
    val obj = json.asJsonObject
    // A missing responseType key gives null here, which falls through to the recharge branch.
    val responseType = obj.get("responseType")?.asString

    // The match is exact and case-sensitive: "Direct" or null both take the else branch.
    return if (responseType == "direct") {
      val data =
        context.deserialize<EasyPlanPurchaseSuccessResponse>(
          obj,
          EasyPlanPurchaseSuccessResponse::class.java
        )
      EasyPlanPurchaseResponse.DirectPurchaseResponse(data)
    } else {
      val data =
        context.deserialize<RechargeInitiateResponse>(
          obj,
          RechargeInitiateResponse::class.java
        )
      EasyPlanPurchaseResponse.NonDirectRechargeResponse(data)
    }
  }
}
