/*
 * Wraps a caller's callback for digitalProcess and repeats that call once per AssetProcessDTO
 * after an SSL_ERROR. The static RETRIED set, shared by every instance, records which processes
 * have already used their retry. Success and final failure both drop the mark, so a later call
 * with the same process starts with a fresh retry.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.digital.dto.AssetProcessDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

class HttpModuleMethodManager$62 implements BaselineCallback<ProcessResponceDTO> {
    public final BaselineCallback callback;
    public final AssetProcessDTO process;

    /**
     * Weak keys let an entry disappear once the process object is otherwise unreachable, and the
     * synchronized wrapper keeps add and remove consistent across threads. Membership follows
     * AssetProcessDTO's equals and hashCode.
     */
    private static final Set<AssetProcessDTO> RETRIED =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<AssetProcessDTO, Boolean>()));

    public HttpModuleMethodManager$62(BaselineCallback baselineCallback, AssetProcessDTO assetProcessDTO) {
        this.callback = baselineCallback;
        this.process = assetProcessDTO;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(ProcessResponceDTO processResponceDTO) {
        RETRIED.remove(this.process);
        this.callback.success(processResponceDTO);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        ErrorCode code = errorResponse.getCode();
        ErrorCode errorCode = ErrorCode.SSL_ERROR;
        // On the first SSL_ERROR for a process the caller is not told. Instead digitalProcess runs
        // again once with the same callback and process. A further SSL_ERROR goes to the
        // caller.
        if (code == errorCode && RETRIED.add(this.process)) {
            errorResponse.getDescription();
            HttpModuleMethodManager.digitalProcess(this.callback, this.process);
            return;
        }
        // Example: on the first SSL_ERROR, add returns true and the call runs again. On the second
        // SSL_ERROR, add returns false, so the mark is cleared here and the error is delivered.
        RETRIED.remove(this.process);
        Objects.toString(errorResponse.getCode());
        errorResponse.getDescription();
        this.callback.onError(errorResponse);
    }
}
