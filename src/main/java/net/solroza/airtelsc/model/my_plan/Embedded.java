/*
 * Groups the configurations block and the matrix tables of the _embedded object; with no setters,
 * only deserialization fills them.
 */
package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

public final class Embedded {
    @SerializedName("configurations")
    private Configurations configurations;

    @SerializedName("matrix")
    private Matrix matrix;

    public final Configurations getConfigurations() {
        return configurations;
    }

    public final Matrix getMatrix() {
        return matrix;
    }
}
