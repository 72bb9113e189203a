/*
 * Holds three no-argument actions picked by caseIndex. Cases 0 and 1 run the same steps: they set
 * a MutableState to false, then call the stored Function2 with tag and with position boxed as
 * Integer. Any other case asks the view model's RbtSdkClient for the content list of the stored
 * ETYPE and tag, passing a listener built from the view model and position.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.MutableState;

import com.vallevel.rbtsdkui.RbtSdkClient;
import com.vallevel.rbtsdkui.sdkexception.SDKConstants;
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel$contentFetchListener$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GoonGoonFetchLambda implements Function0 {
    public final int caseIndex;
    public final Object target;
    public final Object state;
    public final String tag;
    public final int position;

    /**
     * Fixes caseIndex at 2, so invoke takes the fetch branch; target and state then hold a view
     * model and an ETYPE.
     */
    public GoonGoonFetchLambda(GoonGoonViewModel viewModel, SDKConstants.ETYPE state, String tag, int position) {
        this.caseIndex = 2;
        this.target = viewModel;
        this.state = state;
        this.tag = tag;
        this.position = position;
    }

    public GoonGoonFetchLambda(Function2 callback, String tag, int position, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = callback;
        this.tag = tag;
        this.position = position;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((MutableState)this.state).setValue(Boolean.FALSE);
                ((Function2)this.target).invoke(this.tag, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            case 1:
                ((MutableState)this.state).setValue(Boolean.FALSE);
                ((Function2)this.target).invoke(this.tag, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            default:
                GoonGoonViewModel viewModel = (GoonGoonViewModel)this.target;
                RbtSdkClient sdkClient = viewModel.sdkClient;
                // With no SDK client on the view model, nothing is requested and the action still
                // returns Unit.
                if (sdkClient != null) {
                    sdkClient.getContentList((SDKConstants.ETYPE)this.state, this.tag, new GoonGoonViewModel$contentFetchListener$1(viewModel, this.position));
                }
                return Unit.INSTANCE;
        }
    }
}
