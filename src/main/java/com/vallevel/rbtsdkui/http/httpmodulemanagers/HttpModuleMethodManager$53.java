/*
 * Captures RingBackToneDTO in a Gson TypeToken subclass, so that type can be handed to Gson at
 * runtime.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

class HttpModuleMethodManager$53
extends TypeToken<RingBackToneDTO> {
    public HttpModuleMethodManager$53() {
    }
}
