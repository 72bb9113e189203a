/*
 * Immutable holder of three string values copied once from a mutable Builder, whose public fields
 * the caller fills before passing it to the constructor.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

public class QueryParams {

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public QueryParams(Builder builder){
        this.firstValue=builder.firstValue;
        this.secondValue=builder.secondValue;
        this.thirdValue=builder.thirdValue;
    }

    public static class Builder{
        public String firstValue;
        public String secondValue;
        public String thirdValue;
    }
}
