/*
 * Runs a combined search whose results reach callback only while the request is not cancelled.
 * execute builds a fresh call from the fields on every attempt and wraps callback in a filter.
 * cancel sets the flag and cancels the most recent call.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Searches songs, albums and artists at once (GET {catalog}/search/category). A cancelled search
 * (the user typed on) reports nothing.
 */
public class GetSearchCategoryRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback<CategorySearchResultDTO> callback;
    public Call<CategorySearchResultDTO> call;
    /**
     * Once true it stays true, so any later retry on this instance also reports nothing.
     */
    public boolean cancelled;
    public int retryCount;
    public Integer offset;
    public Integer max;
    public String query;
    public String language;
    public APIRequestParameters.SearchCategoryType categoryType;
    public String maxPerCategory;

    /**
     * The flag is set first so that a result already in flight is dropped by the wrapper. call is
     * null before the first execute, hence the check.
     */
    public final void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
    }

    public final void execute() {
        HashMap<String, String> queries = new HashMap<>();
        queries.put("query", query != null ? query : "");
        queries.put("offset", String.valueOf(offset != null ? offset : 0));
        // Null or 0 become 20, so max=null or max=0 sends 20.
        queries.put("max", String.valueOf(max != null && max != 0 ? max : 20));
        // The enum's toString, lower-cased, becomes the category value.
        if (categoryType != null) queries.put("category", categoryType.toString().toLowerCase());
        if (maxPerCategory != null) queries.put("maxPerCategory", maxPerCategory);
        if (language != null) queries.put("language", language);
        call = getCatalogService().getSearchCategory(buildCatalogUrl(), queries);
        retryCount++;
        call.enqueue(new RequestCallback<>(new BaselineCallback<CategorySearchResultDTO>() {
            @Override
            public void success(CategorySearchResultDTO result) {
                // Drops the result when the request is cancelled or no callback was set.
                if (!cancelled && callback != null) callback.success(result);
            }

            @Override
            public void onError(ErrorResponse error) {
                if (!cancelled && callback != null) callback.onError(error);
            }
        }, this::execute, retryCount));
    }
}
