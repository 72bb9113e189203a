/*
 * TypeToken capturing UserInfoDTO, which getUserInfo uses to parse the cached user-info JSON.
 */
package com.vallevel.rbtsdkui.http.cache;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserInfoDTO;

class LocalCacheManager$2 extends TypeToken<UserInfoDTO> {
    public LocalCacheManager$2() {}
}
