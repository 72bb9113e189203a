/*
 * Looks up the action data for a user status in the loaded app configuration, with an empty model
 * as the fallback.
 */
package com.vallevel.rbtsdkui.http.api_action;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.UserStatusActionDataModel;

public class HttpUtils {

    /**
     * Returns a new empty model for an empty status or when any configuration layer is missing.
     * When all the layers exist, the lookup result is returned as it is, with no fallback.
     */
    public static UserStatusActionDataModel getUserStatusModel(String userStatus) {
        if (!TextUtils.isEmpty(userStatus) && AppConfigDataManipulator.getAppConfigParentDTO() != null
                && AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO() != null &&
                AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO() != null) {
            return AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().
                    getUserStatusData().get(userStatus);
        } else {
            return new UserStatusActionDataModel();
        }
    }
}
