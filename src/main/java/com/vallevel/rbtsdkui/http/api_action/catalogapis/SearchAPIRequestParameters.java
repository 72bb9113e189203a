/*
 * Immutable search query values copied from a Builder with public fields: paging, query text,
 * filters, category and an exact-match flag.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.ArrayList;

public class SearchAPIRequestParameters {

    public final Integer offset;
    public final Integer limit;
    public final String query;
    public final ArrayList filters;
    public final APIRequestParameters.SearchCategoryType searchCategory;
    public final boolean exactMatch;

    /**
     * The filters list is the builder's own reference. offset and limit are boxed Integers, so
     * they stay null when unset instead of defaulting to 0.
     */
    public SearchAPIRequestParameters(Builder builder) {
        this.offset = builder.offset;
        this.limit = builder.limit;
        this.query = builder.query;
        this.filters = builder.filters;
        this.searchCategory = builder.searchCategory;
        this.exactMatch= builder.exactMatch;
    }

    public static class Builder {
        public Integer offset;
        public Integer limit;
        public String query;
        public ArrayList filters;
        public APIRequestParameters.SearchCategoryType searchCategory;
        /**
         * Defaults to false, so a search is not exact unless the caller sets it.
         */
        public boolean exactMatch=false;
    }

}
