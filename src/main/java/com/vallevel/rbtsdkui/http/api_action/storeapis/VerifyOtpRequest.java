/*
 * Holds the state of one OTP verification: the current Retrofit call, a retry counter shared by
 * the SSL and token paths, and the result callback. handleErrorBody parses an error body. For an
 * expired token with fewer than three retries, it starts token generation, whose success resends
 * the call.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.GetTokenGenerationActionHandler;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpDto;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import retrofit2.Call;

public class VerifyOtpRequest extends BaseAPIStoreRequestAction
{
    public Call call;
    public int  retryCount;
    public BaselineCallback<VerifyOtpDto> callback;

    // Errors other than an expired token reach callback as a general error response.
    public final void handleErrorBody(String errorBody)
    {
        try
        {
            ErrorResponse errorResponse = new Gson().fromJson(errorBody, new VerifyOtpRequest$2().getType());

            if (errorResponse.getCode() == ErrorCode.authentication_token_expired)
            {
                VerifyOtpRequest$3 clientCallback = new VerifyOtpRequest$3(this);

                // Each resend through VerifyOtpRequest$3 raises retryCount, so a token is
                // requested at counts 0, 1 and 2 and none at 3.
                if (retryCount < 3)
                {
                    new GetTokenGenerationActionHandler(clientCallback).execute();
                }
            }
            else
            {
                callback.onError(createGeneralErrorResponse(new Exception(errorBody)));
            }

        }
        catch (Exception e)
        {
            // A parse exception, including one from a null parse result, is reported here as a
            // general error.
            callback.onError(createGeneralErrorResponse(e));
        }
    }
}
