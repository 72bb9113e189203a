package net.solroza.airtelsc.ui.pay_bill.downloadpdf

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The bill PDF download of DownloadService (a blocking call on the service's worker thread). */
interface RetrofitInterface {

    @GET("/api/v1/dashboard/postpaid_bill_pdf")
    @Streaming
    fun downloadFile(@Query("date") date: String?): Call<ResponseBody>
}
