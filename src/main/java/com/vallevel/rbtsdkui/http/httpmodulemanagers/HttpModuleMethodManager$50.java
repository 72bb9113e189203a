/*
 * Wraps a caller's callback for HttpModuleMethodManager.getRecommendations, whose result is a
 * RecommendationDTO. A success goes straight to the caller. An SSL_ERROR reruns getRecommendations
 * with the stored callback and RecommnedQueryParameters object, and any other error code is
 * forwarded. It reads the general network error before checking the code.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.RecommnedQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$50
implements BaselineCallback<RecommendationDTO> {
    public final BaselineCallback callback;
    public final RecommnedQueryParameters queryParameters;

    /**
     * Here the callback comes before the parameters, matching the argument order
     * getRecommendations receives on the retry.
     */
    public HttpModuleMethodManager$50(BaselineCallback baselineCallback, RecommnedQueryParameters recommnedQueryParameters) {
        this.callback = baselineCallback;
        this.queryParameters = recommnedQueryParameters;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            errorResponse.getGeneralNetworkError();
        }
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getRecommendations(this.callback, this.queryParameters);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(RecommendationDTO recommendationDTO) {
        this.callback.success(recommendationDTO);
    }
}
