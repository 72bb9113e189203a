package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Each call returns a NetworkResult. The list and payment results are non-null, while lookups and
 * downloads may carry null.
 */
interface RoamingBillRepository {
    suspend fun getEBillByNumber(billNumber: String): NetworkResult<DetailsRespDto?>
    suspend fun downloadEBill(billNumber: String): NetworkResult<DownloadDataResp?>
    suspend fun requestEBillPayment(selectedMonth: String, simNumber: String, paymentType: String): NetworkResult<WebPaymentDto>
    suspend fun getEBillDetail(billNumber: String): NetworkResult<DetailsRespDto?>
    suspend fun getEBillList(): NetworkResult<List<EBillResp>>
    suspend fun getEBillStatus(): NetworkResult<Any?>
}
