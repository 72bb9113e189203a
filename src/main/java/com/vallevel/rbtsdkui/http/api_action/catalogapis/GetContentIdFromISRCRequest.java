/*
 * Resolves content for ISRC codes and passes the resulting IsrcContentModel or an ErrorResponse to
 * callback. fetchContentId sends the already prepared call, which must be set beforehand. It has
 * no token refresh and no retry.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.model.IsrcContentModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetContentIdFromISRCRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback<IsrcContentModel> callback;
    public Call<IsrcContentModel> call;
  public ArrayList<String> isrcs;

    public final void  fetchContentId(){
        // A clone is enqueued so the stored call stays unexecuted and a later fetchContentId can
        // send it again.
        Call<IsrcContentModel> clone = call.clone();
        clone.enqueue(new Callback<IsrcContentModel>() {
            @Override
            public void onResponse(Call<IsrcContentModel> call, Response<IsrcContentModel> response) {

                if(response.isSuccessful()){
                    IsrcContentModel isrcContentModel =  response.body();
                    callback.success(isrcContentModel);
                }else{

                    // Declared outside the try so the parsing step below can use the text read
                    // here.
                    String errorBody;
                    try {
                        // the error body can be read only once
                        errorBody = response.errorBody() != null ? response.errorBody().string() : null;
                        if (errorBody != null)

                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        else
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "");
                    } catch (IOException e) {
                        // A failed body read ends handling here; return keeps the parse step from
                        // running without a body.
                        e.printStackTrace();
                        ErrorResponse errorResponse = createErrorResponse(e);
                        callback.onError(errorResponse);
                        return;
                    }
                    // A null or empty body makes Gson return null, which is turned into an
                    // exception. A missing body therefore still ends in one onError call built by
                    // createErrorResponse, the same as malformed JSON.
                    try {
                        Gson gson = new Gson();
                        Type userObjectType = new TypeToken<ErrorResponse>() {}.getType();
                        ErrorResponse errorResponse = gson.fromJson(errorBody, userObjectType);
                        if (errorResponse == null) throw new IllegalStateException("Empty error body");
                        callback.onError(errorResponse);
                    } catch (Exception e) {
                        ErrorResponse errorResponse = createErrorResponse(e);
                        callback.onError(errorResponse);
                    }

                }
            }

            @Override
            public void onFailure(Call<IsrcContentModel> call, Throwable t) {

                // Network failures are reported only when a callback is set, with a
                // GeneralNetworkError built from the derived code and description.
                if (callback != null) {
                    ErrorResponse errorResponse=createErrorResponseFromThrowable(t);
                    errorResponse.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(errorResponse.getCode()),errorResponse.getDescription()));
                    callback.onError(errorResponse);
                }
            }
        });
    }
}
