/*
 * Wraps the "data_packages" JSON array, and Gson builds one DataPackage per element in array
 * order.
 */
package net.solroza.airtelsc.model.data_pack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {
    public static final int $stable = 8;

    /**
     * Null when the key is missing but an empty list when the array is [], so callers must tell
     * the two apart.
     */
    @Expose
    @SerializedName("data_packages")
    private List<DataPackage> dataPackages;

    public final List<DataPackage> getDataPackages() {
        return this.dataPackages;
    }

    public final void setDataPackages(List<DataPackage> dataPackages) {
        this.dataPackages = dataPackages;
    }
}
