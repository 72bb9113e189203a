/*
 * Generic result callback: success carries a value of type T, and onError carries an
 * ErrorResponse.
 */
package com.vallevel.rbtsdkui.http.basecallback;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

public interface BaselineCallback<T> {

    void success(T t);
    void onError(ErrorResponse error);

}
