/*
 * Maps the JSON keys "success" and "image_path" onto the private fields msisdn and type. Gson sets
 * these fields by reflection, so no accessors are needed for reading.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FnfProfileImage {
    public static final int $stable = 0;
    @Expose
    @SerializedName("success")
    private String msisdn;

    @Expose
    @SerializedName("image_path")
    private String type;
}
