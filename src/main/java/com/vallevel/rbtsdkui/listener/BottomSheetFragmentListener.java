/*
 * Callback contract for an item shown in a bottom sheet; selection and action also pass the chosen
 * RingBackToneDTO.
 */
package com.vallevel.rbtsdkui.listener;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

public interface BottomSheetFragmentListener<T, D> {

    void onItemSelected(T itemResponse, RingBackToneDTO selectedRingBackToneDTO);

    void onItemDismissed(T itemResponse);

    void onItemAction(T itemResponse, RingBackToneDTO ringBackToneDTO);
}
