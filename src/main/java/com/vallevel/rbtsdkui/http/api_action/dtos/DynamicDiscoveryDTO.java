/*
 * Top-level holder pairing a domain block and a store id block from JSON; isValid checks that both
 * are present and that each reports itself valid, and toString nests their own toString output.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicDiscoveryDTO {

    @Expose
    @SerializedName("domain")
    private DynamicDomainDTO domain;

    @Expose
    @SerializedName("store_id")
    private StoreIdDTO storeId;

    public DynamicDomainDTO getDomain() {
        return domain;
    }

    public StoreIdDTO getStoreId() {
        return storeId;
    }

    /**
     * The && chain short-circuits, so each null check runs before the isValid call on the same
     * object and a missing block yields false rather than a NullPointerException; a valid domain
     * needs a catalog with a non-empty endpoint plus a store.
     */
    public boolean isValid() {
        return (domain != null && domain.isValid() && storeId != null && storeId.isValid());
    }

    public void setDomain(DynamicDomainDTO domain) {
        this.domain = domain;
    }

    public void setStoreId(StoreIdDTO storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("DynamicDiscoveryDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        stringBuilder.append("domain=").append(domain == null ? "<null>" : domain.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("storeId=").append(storeId == null ? "<null>" : storeId.toString());
        stringBuilder.append(",").append("\n");
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }

}
