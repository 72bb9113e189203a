/*
 * Declares Retrofit suspend calls for the account history screens. Each reply comes back inside a
 * Response, so an HTTP error gives a null body rather than an exception. The last two calls hit
 * paths that differ only by a _pdf suffix and share the same int type query, one parsed into a
 * model and one returned as raw bytes.
 */
package net.solroza.airtelsc.networking.services;

import kotlin.coroutines.Continuation;

import net.solroza.airtelsc.model.RobiElitePointResponse;
import net.solroza.airtelsc.model.charging_summary.ChargingSummary;
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse;
import net.solroza.airtelsc.model.recharge_history.RechargeHistory;
import net.solroza.airtelsc.model.usagehistorydetails.UsageHistoryDetails;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface UsageHistoryService {
    @GET("/api/v2/usage_history/unified")
    Object getCallDataSmsHistory(Continuation<? super Response<UsageHistoryDetails>> continuation);

    @GET("/api/v1/loyalty_points/balance_statement")
    Object getLoyaltyPoints(Continuation<? super Response<RobiElitePointResponse>> continuation);

    @GET("/api/v1/dashboard/payment_history")
    Object getRechargeHistory(Continuation<? super Response<RechargeHistory>> continuation);

    @GET("/api/v1/loans/history")
    Object loadLoanHistory(Continuation<? super Response<LoanHistoryResponse>> continuation);

    /**
     * mode is sent as the decimal text of the int in the type query parameter. The server decides
     * which values are valid.
     */
    @GET("/api/v1/usage_history/charging_summary")
    Object getChargingSummary(@Query("type") int mode, Continuation<? super Response<ChargingSummary>> continuation);

    @GET("/api/v1/usage_history/charging_summary_pdf")
    @Streaming
    Object downloadUsageSummaryPdf(@Query("type") int mode, Continuation<? super Response<ResponseBody>> continuation);
}
