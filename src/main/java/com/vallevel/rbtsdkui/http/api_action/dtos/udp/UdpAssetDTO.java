/*
 * Holds one playlist entry of a playlist listing, filled by Gson from string fields. Through
 * convert() it turns itself into a RingBackToneDTO, so a playlist can be handled like a tone.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.udp;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * A user defined playlist as listed.
 */
public class UdpAssetDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * count stays a String here, unlike the int count in UdpDetailDTO, and convert() passes it on
     * unchanged.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("extra_info")
    private String extra_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }

    /** The playlist as a shuffle tone. */
    public RingBackToneDTO convert() {
        RingBackToneDTO dto = new RingBackToneDTO();
        dto.setId(id);
        dto.setName(name);
        // The type is always the SHUFFLE_LIST mode value, whatever this entry's own type field
        // holds.
        dto.setType(APIRequestParameters.EMode.SHUFFLE_LIST.value());
        // extra_info becomes the primary image and count becomes chart_item_count. Every other
        // RingBackToneDTO field keeps the value a new instance has.
        dto.setPrimaryImage(extra_info);
        dto.setChart_item_count(count);
        return dto;
    }
}
