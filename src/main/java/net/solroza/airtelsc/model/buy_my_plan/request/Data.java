/*
 * JSON object holding one nullable Integer under the key value; a response-package class has the
 * same simple name, so the imports decide which one is meant.
 */
package net.solroza.airtelsc.model.buy_my_plan.request;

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
