/*
 * Runs one of three pop-up actions chosen by classId, with three untyped captured values cast to
 * suit the branch. Branch 0 builds a force-update job from a ForceUpdatePopup and a UriHandler.
 * Any classId other than 0 and 1 builds an update job from a callback and a SheetState. Both of
 * these hand their job and a CoroutineScope to BuildersKt.c, while branch 1 binds a gift job to an
 * action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.UriHandler;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PopUpActionLambda implements Function0 {
    // Selects which pop-up action runs; the captured values depend on it.
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * firstArg is a CoroutineScope for branch 0 and the default branch but a String for branch 1.
     * A classId that does not match the stored values therefore fails with a ClassCastException
     * inside invoke.
     */
    public PopUpActionLambda(Object firstArg, int classId, Object secondArg, Object thirdArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                ForceUpdatePopUpKt$ForceUpdatePopUp$1$1$1$1$1 forceUpdateJob = new ForceUpdatePopUpKt$ForceUpdatePopUp$1$1$1$1$1((CommonSettings.ForceUpdatePopup) this.secondArg, (UriHandler) this.thirdArg, null);
                BuildersKt.c((CoroutineScope) this.firstArg, null, null, forceUpdateJob, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) this.firstArg;
                // A null string skips binding entirely, and the call still returns Unit.
                if (str != null) {
                    AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.secondArg;
                    RasaBottomSheetViewModel rasaBottomSheetViewModel = (RasaBottomSheetViewModel) this.thirdArg;
                    consumer.bindAction(new GiftPopUpKt$GiftThanksButtonSection$2$1$1$1(rasaBottomSheetViewModel, str, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                UpdatePopUpKt$UpdatePopUp$1$1$4$1$1$1 updateJob = new UpdatePopUpKt$UpdatePopUp$1$1$4$1$1$1((Function0) this.secondArg, (SheetState) this.thirdArg, null);
                BuildersKt.c((CoroutineScope) this.firstArg, null, null, updateJob, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
