/*
 * TypeToken capturing UserSubscriptionDTO, which getUserSubscription passes to Gson to parse the
 * cached subscription JSON.
 */
package com.vallevel.rbtsdkui.http.cache;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;

class LocalCacheManager$1 extends TypeToken<UserSubscriptionDTO> {
    public LocalCacheManager$1() {}
}
