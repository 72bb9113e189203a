package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload

/**
 * E-bill operations return Any?. Nullable ids, periods and fields are passed through, so the
 * implementation decides what null means.
 */
interface EBillRepository {
    suspend fun getEBillStatus(): Any?
    suspend fun fetchEBillDetails(billId: String?): Any?
    suspend fun getEBillSummary(period: String?): Any?
    suspend fun getEBillList(): Any?
    suspend fun getEBillPreferences(): Any?
    suspend fun downloadEBill(billId: String?): Any?
    suspend fun cancelEBill(): Any?
    suspend fun getBillingAddress(): Any?
    suspend fun submitBillingAddress(body: BillingAddressUpdateBody?): Any?
    suspend fun updateBillingAddress(
        email: String?,
        phone: String?,
        address: String?
    ): Any?
    suspend fun sendBillingAddressUpdate(payload: BillingAddressUpdatePayload?): Any?
}
