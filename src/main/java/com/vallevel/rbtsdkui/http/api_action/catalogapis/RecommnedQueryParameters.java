/*
 * Immutable set of recommendation query values: page, size, an include-all flag, a keyword, and
 * lists of ids and excluded ids. They are copied from a Builder with public fields; unset ints end
 * up 0 and the unset flag false.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import java.util.List;

public class RecommnedQueryParameters {

    public final int page;
    public final int size;
    public final boolean includeAll;

    public final String keyword;
    public final List ids;
    public final List excludedIds;
    public final GetRecommendationContentRequest.RecommendationType recommendationType;

    /**
     * The recommendation type is passed beside the builder, which has no field for it. The list
     * fields keep the builder's references rather than copies.
     */
    public RecommnedQueryParameters(Builder builder, GetRecommendationContentRequest.RecommendationType recommendationType){
        this.page= builder.page;
        this.size=builder.size;
        this.includeAll=builder.includeAll;
        this.keyword=builder.keyword;
        this.ids=builder.ids;
        this.excludedIds=builder.excludedIds;
        this.recommendationType=recommendationType;
    }

    public static class Builder{
        public int page;
        public int size;
        public boolean includeAll;

        public String keyword;
        public List ids;
        public List excludedIds;
    }

}
