/*
 * Top level of a pricing response: Gson maps the "availability" array to availabilityDTOS, and
 * each AvailabilityDTO in it holds its PricingIndividualDTO offers. The list is null when the key
 * is absent.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of a pricing request.
 */
public class ListOfAvailabilityDTO implements Serializable {

    @SerializedName("availability")
    private List<AvailabilityDTO> availabilityDTOS;

    public List<AvailabilityDTO> getAvailabilityDTOS() {
        return availabilityDTOS;
    }

    public void setAvailabilityDTOS(List<AvailabilityDTO> availabilityDTOS) {
        this.availabilityDTOS = availabilityDTOS;
    }

}
