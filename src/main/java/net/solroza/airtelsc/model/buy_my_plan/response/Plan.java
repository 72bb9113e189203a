/*
 * Plan returned in the response, carrying a pack, a validity and two price fields read from
 * separate keys.
 */
package net.solroza.airtelsc.model.buy_my_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Plan {
        public static final int $stable = 8;
        /**
         * calculated_price is a separate key from price, and the class does not derive one from
         * the other, so both arrive as sent and either can be null.
         */
        @SerializedName("calculated_price")
        private Double calculatedPrice;
        @SerializedName("pack")
        private Pack pack;
        @SerializedName("price")
        private Double price;
        /**
         * The Integer validity stays null when its key is missing, so unboxing it into an int
         * without a check throws a NullPointerException.
         */
        @SerializedName("validity")
        private Integer validity;


        public final Double getCalculatedPrice() {
            return calculatedPrice;
        }

        public final Pack getPack() {
            return pack;
        }

        public final Double getPrice() {
            return price;
        }

        public final Integer getValidity() {
            return validity;
        }

        public final void setCalculatedPrice(Double calculatedPrice) {
            this.calculatedPrice = calculatedPrice;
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
