/*
 * Serializes a ProvisioningRequest after reshaping a copy of it. It clears recharge.phone, drops a
 * non-positive recoverLoanAmount, and recomputes recharge.amount from the purchase option. The
 * result is then written by a plain Gson, so the emptied fields are left out. The caller's request
 * object is never modified, because each step works on a copy.
 */
package com.evnorex.robi_airtel_super_app.data.api.customSerializer

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.sumOfFloats
import com.evnorex.robi_airtel_super_app.gen_utils.ceilToInt
import java.lang.reflect.Type

class ProvisioningRequestSerializer : JsonSerializer<ProvisioningRequest> {
  override fun serialize(
    request: ProvisioningRequest?,
    typeOfSrc: Type?,
    context: JsonSerializationContext?
  ): JsonElement {
    return if (request == null) {
      JsonNull.INSTANCE
    } else {
      // The phone is set to null here so that the plain Gson at the end leaves it out of the JSON.
      var updatedRequest =
        request.copy(
          recharge =
            request.recharge?.copy(phone = null) // Remove recharge.phone
        )

      // Set recoverLoanAmount to null if it's not positive
      updatedRequest =
        if (updatedRequest.recoverLoanAmount.floatOrZero() <= 0f) {
          // Null rather than zero, so the field is left out of the JSON and later steps read it as
          // absent.
          updatedRequest.copy(recoverLoanAmount = null)
        } else {
          updatedRequest
        }

      // Conditionally update recharge.amount based on purchaseType
      updatedRequest.recharge?.let {
        // Any purchase option other than the three below yields null, which clears
        // recharge.amount.
        val calculatedRechargeAmount: Number? =
          when (updatedRequest.purchaseOption) {
            PurchaseOptions.recharge -> {
              // Calculate the total of recharge amount + add-ons

              val basePrice: Float = updatedRequest.price ?: updatedRequest.totalPrice
              .floatOrZero()
              // By now recoverLoanAmount is either null or positive. The base price above is price
              // when set; otherwise it is totalPrice passed through floatOrZero.
              val recoverableAmount: Float = updatedRequest.recoverLoanAmount?.floatOrZero() ?: 0f
              val finalPrice: Float = basePrice + recoverableAmount
              val addOnTotal = updatedRequest.addons?.sumOfFloats { it.selectedAddon?.rechargePrice ?: 0f }
              // Example: price 99.5, recovery 10 and add-ons 5.2 sum to 114.7, which is then
              // passed to ceilToInt.
              val finalPriceCeil = (finalPrice + addOnTotal.floatOrZero()).ceilToInt()
              finalPriceCeil
            }

            // Int plus Float gives a Float, and the toInt below truncates it: amount 50 with
            // recovery 12.75 gives 62.75, which becomes 62.
            PurchaseOptions.recharge_balance -> {
              it.amount
              .intOrZero() + updatedRequest.recoverLoanAmount
              .floatOrZero() // Amount + recoverLoanAmount field
            }

            PurchaseOptions.recharge_point2tk -> {
              val amount = it.amount.intOrZero() // Use the same amount directly
              logMessage(amount, "RequestBody")
              amount
            }

            else -> null // Keep null for other purchase types
          }

        // Convert the calculated amount into an Int for the final update
        val finalRechargeAmount: Int? = calculatedRechargeAmount?.toInt()

        // Update the recharge object with the new amount
        updatedRequest =
          updatedRequest.copy(recharge = it.copy(amount = finalRechargeAmount))
      }

      // A fresh Gson has none of this serializer's registrations, so it does not call back into
      // this method. Because Gson omits null fields by default, the cleared fields are dropped
      // from the output.
      val excludeNullStrategy = Gson()

      excludeNullStrategy.toJsonTree(updatedRequest, ProvisioningRequest::class.java)
    }
  }
}
