/*
 * Response-package counterpart of the request Data: one nullable Integer read from the key value,
 * used as the data part of the response Pack.
 */
package net.solroza.airtelsc.model.buy_my_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Data {
        public static final int $stable = 8;
        @SerializedName("value")
        private Integer value;


        public final Integer getValue() {
            return value;
        }


        public final void setValue(Integer value) {
            this.value = value;

        }
}
