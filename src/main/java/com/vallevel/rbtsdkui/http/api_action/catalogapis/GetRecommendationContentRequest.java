/*
 * Fetches recommended tones. The caller fills the public fields, calls createRequest, then calls
 * execute. The retry action rebuilds the call from the fields as they stand at retry time.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Loads recommended tones (GET {catalog}/recommendation), for the user or for one tone.
 */
public class GetRecommendationContentRequest extends BaseAPICatalogRequestAction {

    /** What the recommendation is based on. */
    public enum RecommendationType {
        USER, CONTENT, TRENDING
    }

    public BaselineCallback<RecommendationDTO> callback;
    public Call<RecommendationDTO> call;
    public int retryCount;
    /**
     * Plain text sent under the key type; nothing in this class derives it from
     * RecommendationType.
     */
    public String type;
    public int max;
    public int offset;
    public int imageWidth;
    public String contentId;
    public String language;
    public String subType;

    /**
     * offset, max and imageWidth are always sent. type, contentId, language and subType are added
     * only when non-null.
     */
    public final void createRequest() {
        HashMap<String, String> query = new HashMap<>();
        query.put("offset", String.valueOf(offset));
        // A max of 0 is replaced by 20, so an unset max asks for 20 tones.
        query.put("max", String.valueOf(max == 0 ? 20 : max));
        query.put("imageWidth", String.valueOf(imageWidth));
        if (type != null) query.put("type", type);
        if (contentId != null) query.put("contentId", contentId);
        if (language != null) query.put("language", language);
        if (subType != null) query.put("subType", subType);
        call = getCatalogService().getRecommendation(buildCatalogUrl(), query);
    }

    public final void execute() {
        retryCount++;
        // A new call is built before re-executing because the old Retrofit call has already run.
        call.enqueue(new RequestCallback<>(callback, () -> {
            createRequest();
            execute();
        }, retryCount));
    }
}
