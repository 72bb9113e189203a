/*
 * Requests an SMS one-time password for the stored MSISDN and reports the resulting RequestOtpDTO
 * or an ErrorResponse to callback. requestOtp builds the call, and generateOtpRequest supplies a
 * fresh Retrofit callback each time that call is enqueued. A non-2xx response goes to handleError,
 * which refreshes an expired token and resends, and an SSL failure reloads certificates and
 * resends. Both retry paths share retryCount and retry only while it is below three.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.GetTokenGenerationActionHandler;
import com.vallevel.rbtsdkui.http.api_action.dtos.RequestOtpBody;
import com.vallevel.rbtsdkui.http.api_action.dtos.RequestOtpDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOtpRequest extends BaseAPIStoreRequestAction
{

    /**
     * Shared by token-expiry and SSL retries; each retry checks it is below 3 and increments it,
     * so there are at most three retries in total across both paths.
     */
    public int retryCount;


    public Call call;
    public BaselineCallback<RequestOtpDTO> callback;

    /**
     * Parses the error body as an ErrorResponse; any exception during parsing is reported as a
     * general error.
     */
    public final void handleError(String responseString) {

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ErrorResponse>() {
            }.getType();
            ErrorResponse errorResponse = gson.fromJson(responseString, type);
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {

                BaselineCallback<String> callbackToken = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {

                        // The call is rebuilt before enqueueing because a Retrofit Call cannot be
                        // enqueued twice.
                        requestOtp();
                        retryCount++;
                        call.enqueue(generateOtpRequest());
                    }



                    @Override
                    public void onError(ErrorResponse errorResponse) {
                    }
                };


                // For example, after three earlier retries retryCount is 3, so the raw response
                // text is reported as an error instead of requesting a token.
                if (retryCount < 3)
                {
                    new GetTokenGenerationActionHandler(callbackToken).requestToken();
                }
                else
                {
                    callback.onError(createGeneralErrorResponse(new Exception(responseString)));
                }

            } else {
                // only an expired token is recovered from
                callback.onError(createGeneralErrorResponse(new Exception(responseString)));
            }



    } catch (Exception e) {
                callback.onError(createGeneralErrorResponse(e));
            }
        }


        /**
         * Builds the call without sending it; the caller must enqueue it with generateOtpRequest's
         * callback.
         */
        public final void requestOtp()
        {
            IHttpBaseAPIService service = createApiService();

            String domain = Configuration.getDomainEndPoint();
            // The MSISDN is kept encrypted in shared preferences and decrypted here for the
            // request body.
            String msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));

            String language = AppManager.getInstance().getLanguageCode();

            RequestOtpBody body = new RequestOtpBody();
            body.setAltContactNumber(false);
            body.setContractCode("");
            body.setCustomerId(AppManager.getInstance().userDetails.getCustomerId());
            body.setCustomerLanguage(language);
            // Only the SMS channel is requested; the email OTP flag is false.
            body.setEmailOTP(false);
            body.setManualMSISDN(msisdn);
            body.setOperationName(Configuration.getOtpOperationName());
            body.setSmsOTP(true);

            call = service.getUserOtp(domain,body);
        }


    private Callback<RequestOtpDTO> generateOtpRequest()
    {
        return new Callback<RequestOtpDTO>() {
            @Override
            public void onResponse(Call<RequestOtpDTO> call, Response<RequestOtpDTO> response)
            {
                // A 2xx response counts as success only when it carries an OTP id; an embedded
                // error supplies the description, and anything else is treated as an empty body.
                if (response.isSuccessful()) {
                    ErrorResponse error = new ErrorResponse();
                    if (response.body() != null && response.body().getOTPId() != null) {

                        RequestOtpDTO otpDTO = response.body();

                        callback.success(otpDTO);
                    } else if (response.body() != null && response.body().getError() != null) {
                        error.setDescription(response.body().getError().getMessage());

                        callback.onError(error);
                    } else {

                        callback.onError(createGeneralErrorResponse(new IOException("Empty response body")));
                    }
                } else {

                    try {

                        handleError(response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();

                        callback.onError(createGeneralErrorResponse(e));
                    }
                }


            }

            @Override
            public void onFailure(Call<RequestOtpDTO> call, Throwable throwable)
            {


                // The SSL retry shares retryCount with token retries, so earlier token retries
                // reduce the SSL retries left.
                if (throwable instanceof SSLException && retryCount < 3) {
                    CertificateProviderClass.getInstance();
                    CertificateProviderClass.reloadCertificates();
                    

                    // The call is rebuilt so the resend uses a new Call object after the
                    // certificate reload.
                    requestOtp();

                retryCount++;
                GetOtpRequest.this.call.enqueue(generateOtpRequest());

                } else {
                    callback.onError(createGeneralErrorResponse(new Exception(throwable)));
                }
            }


        };
    }

}
