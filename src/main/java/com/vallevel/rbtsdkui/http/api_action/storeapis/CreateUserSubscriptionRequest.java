/*
 * Creates a store subscription for the current user. sendRequest builds the request body and
 * headers into a Retrofit Call without sending it, and retry enqueues that Call and counts the
 * attempt, so a caller sets the public fields, calls sendRequest, then retry. Replies come back
 * through CreateUserSubscriptionRequest$1. Error bodies come back here to handleErrorResponse,
 * which either reports them or starts a token refresh. After a refresh, $3 calls sendRequest and
 * retry again, so each resend gets a new Call with the new token. Results and errors all end at
 * callback.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.digital.SharedPrefPg;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiBillingInfoDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiSubscriptionDto;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;

public class CreateUserSubscriptionRequest extends BaseAPIStoreRequestAction {

    /**
     * Receives the final subscription or error; some paths check it for null and others call it
     * directly.
     */
    public BaselineCallback<UserSubscriptionDTO> callback;

    /**
     * Sent as the catalog_subscription_id header on each send.
     */
    public String catalogSubscriptionId;

    /**
     * Must be set before sendRequest; its subscriptionId goes into the body and its purchaseMode
     * is applied only in the case described below.
     */
    public UserSubscriptionQueryParams queryParams;

    /**
     * Optional; attached to the body only when non-null.
     */
    public ComboApiBillingInfoDto billingInfo;

    /**
     * When true, order id, amount and purchase mode come from saved payment-gateway data instead
     * of queryParams.
     */
    public boolean pgPayment = false;

    /**
     * Replaced by each sendRequest and enqueued by retry.
     */
    public Call<UserSubscriptionDTO> call;

    /**
     * Counts enqueues made by retry; handleErrorResponse stops refreshing once it reaches 3.
     */
    public int retryCount = 0;

    /**
     * Rebuilds everything from current state, so calling it again after a token refresh picks up
     * the new auth token from the cache.
     */
    public final void sendRequest() {
        IHttpBaseAPIService httpBaseAPIService = createApiService();
        String baseUrl = getStoreBaseUrl();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("store_id", Configuration.getStoreId());
        headerParams.put("cred.token", UserSettingsCacheManager.getAuthToken());
        headerParams.put("catalog_subscription_id", catalogSubscriptionId);
        // Throws if queryParams was not set.
        ComboApiSubscriptionDto comboApiSubscriptionDto = new ComboApiSubscriptionDto(null, queryParams.subscriptionId, false);
        if (billingInfo != null)
            comboApiSubscriptionDto.setComboApiBillingInfoDto(billingInfo);
        ComboApiSubscriptionDto.ExtraInfoDto infoDto = null;
        // queryParams.purchaseMode is applied only when the new body already carries extra info;
        // otherwise a new ExtraInfoDto is made below without it.
        if (comboApiSubscriptionDto.getExtraInfoDto() != null) {
            infoDto = comboApiSubscriptionDto.getExtraInfoDto();
            if (queryParams.purchaseMode != null) {
                infoDto.setPurchase_mode(queryParams.purchaseMode);
            }
            comboApiSubscriptionDto.setExtraInfoDto(infoDto);
        }
        if (null == infoDto) {
            infoDto = new ComboApiSubscriptionDto.ExtraInfoDto();
        }
        infoDto.setStoreid(Configuration.getStoreId());
        // With the OTP flow enabled, the OTP id in the extra info is cleared.
        if (AppManager.getInstance().getConnector().isOtpFlowEnabled()) {
            AppManager.getInstance();
            infoDto.setOtpId(null);
        }
        UserDetails userDetails = AppManager.getInstance().userDetails;
        if (pgPayment) {
            // Requires saved JSON under "pg_process_data" with a payload; the purchase mode set
            // from the string resource overrides any mode set earlier.
            String processDto = SharedPrefPg.INSTANCE.getValue("pg_process_data");
            ProcessResponceDTO responseDTO = (ProcessResponceDTO) new Gson().fromJson(processDto, ProcessResponceDTO.class);
            infoDto.setOrder_id(responseDTO.getOrderId());
            infoDto.setOrder_amt(responseDTO.getPayload().getAmount());
            infoDto.setPurchase_mode(AppManager.getInstance().context.getResources().getString(R.string.payment_purchage_mode_payin));
        }
        // The check ignores case, so a user type of "COCP" gives "yes"; a missing user, an empty
        // type or any other type gives "no".
        if (null != userDetails && !TextUtils.isEmpty(userDetails.getUserType()) && userDetails.getUserType().equalsIgnoreCase("cocp")) {
            infoDto.setIsCocp("yes");
        }
        else {
            infoDto.setIsCocp("no");
        }
        comboApiSubscriptionDto.setExtraInfoDto(infoDto);
        // Only builds the Call; nothing goes over the network until retry enqueues it.
        call = httpBaseAPIService.createUserSubscription(baseUrl, headerParams, comboApiSubscriptionDto);
    }

    /**
     * A token-expired error asks for a new token and retries instead of reporting, until the third
     * send. Other errors, and bodies that fail to parse, go to callback.
     */
    public final void handleErrorResponse(String responseString) {
        BaselineCallback<UserSubscriptionDTO> callback = this.callback;
        try {
            // Parses the body into an ErrorResponse and tags it REFERRAL_SERVICE_ERROR before
            // deciding whether to report it or refresh.
            Type responseType = new CreateUserSubscriptionRequest$2().getType();
            ErrorResponse response = new Gson().fromJson(responseString, responseType);
            response.setApiKey(ApiKey.REFERRAL_SERVICE_ERROR);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // The refresh callback keeps the parsed error so that it, and not the refresh
                // failure, is reported if the refresh fails.
                CreateUserSubscriptionRequest$3 refresTokenCallback = new CreateUserSubscriptionRequest$3(this, response);
                // Once retryCount reaches 3, no further refresh is requested for this request and
                // callback gets the expired-token error.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(refresTokenCallback);
                } else {
                    callback.onError(response);
                }
            }
            else {
                callback.onError(response);
            }
        } catch (Exception e) {
            // Any exception while parsing or tagging, for example malformed JSON, is reported as a
            // general error with no retry.
            callback.onError(createGeneralErrorResponse(e));
        }
    }

    /**
     * Must follow sendRequest; the first call makes retryCount 1, so expired-token errors allow
     * two refresh-and-resend rounds, at counts 1 and 2, before the error is reported at 3.
     */
    public final void retry() {
        retryCount++;
        call.enqueue(new CreateUserSubscriptionRequest$1(this));
    }
}
