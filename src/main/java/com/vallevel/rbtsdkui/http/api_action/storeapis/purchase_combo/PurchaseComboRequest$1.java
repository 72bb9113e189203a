/*
 * Handles the combo purchase response for PurchaseComboRequest, which resend enqueues with it. A
 * successful body goes to the request's callback, and the returned subscription then either
 * updates the cached UserSubscriptionDTO or starts a GetUserSubscriptionRequest. A non-success
 * response has its error body read and passed to handleErrorResponse, which may regenerate the
 * token and resend. A transport failure becomes an ErrorResponse from createErrorResponse and goes
 * to the callback.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetUserSubscriptionRequest;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchaseComboRequest$1 implements Callback<PurchaseComboResponseDTO> {
    /**
     * The request whose callback, error helpers and retry logic this handler uses.
     */
    public final PurchaseComboRequest request;

    public PurchaseComboRequest$1(PurchaseComboRequest purchaseComboRequest) {
        this.request = purchaseComboRequest;
    }

    @Override
    public void onFailure(Call<PurchaseComboResponseDTO> call, Throwable th) {
        th.getMessage();
        if (this.request.callback != null) {
            this.request.callback.onError(this.request.createErrorResponse(th));
        }
    }

    @Override
    public void onResponse(Call<PurchaseComboResponseDTO> call, Response<PurchaseComboResponseDTO> response) {
        // isSuccessful covers HTTP 2xx codes; any other status takes the error-body branch below.
        if (response.isSuccessful()) {
            // All of the subscription handling below sits inside this check, so with a null
            // callback the cache is not updated and no refresh runs.
            if (this.request.callback != null) {
                this.request.callback.success(response.body());
                // check user already have active subscription or not , if not hit get user subscription  to refresh user details
                boolean alreadyContainActiveSubscription = response.body().getSubscription() != null
                        && response.body().getSubscription().getStatus() != null
                        && (response.body().getSubscription().getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())
                        || response.body().getSubscription().getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVATION_PENDING.getValue()))
                        && response.body().getSubscription().getClass_of_service() != null;
                // If the body has no subscription, nothing further happens after success.
                if (response.body().getSubscription() != null) {

                    // The block above requires a status of ACTIVE or ACTIVATION_PENDING (compared
                    // ignoring case) and a non-null class of service. For example, status "active"
                    // with a class of service updates the cache, while status "active" with no
                    // class of service falls to the refresh below.
                    if (alreadyContainActiveSubscription) {
                        PurchaseComboResponseDTO.Subscription sub = response.body().getSubscription();
                        UserSubscriptionDTO dto = UserSettingsCacheManager.getUserSubscription();
                        // The cache is updated only when a subscription is already cached.
                        // Otherwise the new values are dropped and no refresh is made.
                        if (dto != null) {
                            dto.setCatalog_subscription_id(String.valueOf(sub.getCatalog_subscription_id()));
                            dto.setStatus(sub.getStatus());
                            dto.setClass_of_service(sub.getClass_of_service());
                            UserSettingsCacheManager.subscriptionInfo = dto;
                        }
                    } else {
                        // The refresh result goes to PurchaseComboRequest$1$1, which ignores it.
                        new GetUserSubscriptionRequest(new PurchaseComboRequest$1$1());
                    }


                }
            }
        } else {
            try {
                // The raw error JSON is parsed by handleErrorResponse, which decides between a
                // token retry and reporting the error.
                this.request.handleErrorResponse(response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException while reading the error body is reported as a general error
                // instead of a parsed one.
                this.request.callback.onError(this.request.createGeneralErrorResponse(e));
            }
        }
    }
}
