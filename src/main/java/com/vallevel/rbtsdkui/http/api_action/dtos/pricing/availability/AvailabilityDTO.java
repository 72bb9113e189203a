/*
 * Holds one availability entry of a pricing response: Gson fills individual from the JSON key
 * "individual", and ListOfAvailabilityDTO carries a list of these. A missing key leaves the list
 * null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Prices available for a tone.
 */
public class AvailabilityDTO implements Serializable {

    @SerializedName("individual")
    private List<PricingIndividualDTO> individual;

    public List<PricingIndividualDTO> getIndividual() {
        return individual;
    }

    public void setIndividual(List<PricingIndividualDTO> individual) {
        this.individual = individual;
    }

}
