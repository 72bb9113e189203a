/*
 * Nested tower location data: a list of BstMap entries plus latitude and longitude as boxed
 * Doubles.
 */
package net.solroza.airtelsc.model.tower_location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

    public static final int $stable = 8;
    /**
     * The Java field bstMap maps to the JSON key bst_map; the getter and setter return and store
     * the list as is, without copying.
     */
    @SerializedName("bst_map")
    private List<BstMap> bstMap;

    /**
     * Coordinates are Double, so either may be null when missing, and both must be checked before
     * unboxing.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public final List<BstMap> getBstMap() {
        return this.bstMap;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setBstMap(List<BstMap> bstMap) {
        this.bstMap = bstMap;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
