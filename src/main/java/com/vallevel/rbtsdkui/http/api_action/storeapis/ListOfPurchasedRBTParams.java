/*
 * Holds three string values copied from a mutable Builder into final fields when the object is
 * constructed.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

public class ListOfPurchasedRBTParams {

    public static class Builder {
        public String firstValue;
        public String secondValue;
        public String thirdValue;
    }

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    /**
     * Changes to the builder after construction do not affect this object.
     */
    public ListOfPurchasedRBTParams(Builder builder) {
        firstValue = builder.firstValue;
        secondValue = builder.secondValue;
        thirdValue = builder.thirdValue;
    }
}
