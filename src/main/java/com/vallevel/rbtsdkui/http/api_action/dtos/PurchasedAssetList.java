/*
 * Wraps the purchased assets read from key assets and returns the stored list itself; the list is
 * null when the reply lacks that key.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of the purchased tunes list.
 */
public class PurchasedAssetList implements Serializable {

    @SerializedName("assets")
    private List<AssetDTO> assets;

    public List<AssetDTO> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetDTO> assets) {
        this.assets = assets;
    }

}
