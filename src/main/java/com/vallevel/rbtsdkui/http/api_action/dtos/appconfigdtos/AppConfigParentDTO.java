/*
 * Wraps the configuration answer at its outermost level so that its "app_config" object is parsed
 * into AppConfigDTO.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Root of the app configuration answer.
 */
public class AppConfigParentDTO implements Serializable {

    /**
     * AppConfigDataManipulator stores this root and reads every value through it, treating a null
     * here like an unloaded configuration.
     */
    @SerializedName("app_config")
    private AppConfigDTO appConfigDTO;

    public AppConfigDTO getAppConfigDTO() {
        return appConfigDTO;
    }

    public void setAppConfigDTO(AppConfigDTO appConfigDTO) {
        this.appConfigDTO = appConfigDTO;
    }

}
