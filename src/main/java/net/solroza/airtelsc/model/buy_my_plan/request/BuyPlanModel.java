/*
 * Request-side JSON body holding a nested pack, a price and a validity, with each field mapped to
 * the key named in its annotation.
 */
package net.solroza.airtelsc.model.buy_my_plan.request;

import com.google.gson.annotations.SerializedName;

public final class BuyPlanModel {
        public static final int $stable = 8;
        @SerializedName("pack")
        private Pack pack;
        /**
         * Boxed Double and Integer let a field stay null; Gson leaves null fields out of its
         * output unless null serialization is turned on.
         */
        @SerializedName("price")
        private Double price;
        @SerializedName("validity")
        private Integer validity;


        public final Pack getPack() {
            return pack;
        }

        public final Double getPrice() {
            return price;
        }

        public final Integer getValidity() {
            return validity;
        }

        public final void setPack(Pack pack) {
            this.pack = pack;
        }

        public final void setPrice(Double price) {
            this.price = price;
        }

        public final void setValidity(Integer validity) {
            this.validity = validity;
        }
}
