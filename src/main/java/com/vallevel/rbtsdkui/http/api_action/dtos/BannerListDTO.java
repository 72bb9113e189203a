/*
 * Wraps the banners array of the answer. A missing key leaves the list null rather than empty, so
 * check before iterating.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of the banner request.
 */
public class BannerListDTO implements Serializable {

    @SerializedName("banners")
    private List<BannerDTO> banners;

    public List<BannerDTO> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerDTO> banners) {
        this.banners = banners;
    }

}
