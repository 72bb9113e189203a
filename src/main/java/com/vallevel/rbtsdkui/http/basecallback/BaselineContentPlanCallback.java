/*
 * Callback for a content-plan lookup with three outcomes: a RingBackToneDTO, an ErrorResponse, or
 * a blocked reason message.
 */
package com.vallevel.rbtsdkui.http.basecallback;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

public interface BaselineContentPlanCallback<T> {

    void onRingBackTone(RingBackToneDTO ringBackToneDTO);
    void onError(ErrorResponse error);
    void blocked(String reasonMessage);

}
