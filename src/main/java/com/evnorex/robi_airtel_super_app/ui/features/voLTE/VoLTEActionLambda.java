/*
 * A no-argument callback that runs one of two VoLTE screen actions, chosen by caseIndex. The three
 * Object fields are cast to different types in each branch. For case 0 they are a user-action
 * consumer, a MutableState and a VoLTEViewModel. For any other index they are a Boolean State, a
 * Function0 and a Context. Every invocation returns Unit.INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoLTEActionLambda implements Function0 {
                    /**
                     * Selects the branch in invoke(). Only 0 has its own case; every other value
                     * takes the default branch.
                     */
                    public final int caseIndex;
                    public final Object stateOrConsumer;
                    public final Object stateOrCallback;
                    public final Object viewModelOrContext;
                    public VoLTEActionLambda(Object stateOrConsumer, int caseIndex, Object stateOrCallback, Object viewModelOrContext) {
                        this.caseIndex = caseIndex;
                        this.stateOrConsumer = stateOrConsumer;
                        this.stateOrCallback = stateOrCallback;
                        this.viewModelOrContext = viewModelOrContext;
                    }
                    @Override
                    public final Object invoke() {
                        Unit result;
                        Unit unit;
                        switch(this.caseIndex) {
                            case 0:
                                // The dialog state is set to false before the action is bound, so
                                // it changes even if the consumer defers the action.
                                MutableState dialogState = (MutableState) this.stateOrCallback;
                                Boolean hidden = false;
                                dialogState.setValue(hidden);
                                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1)this.stateOrConsumer;
                                VoLTELandingScreenKt$VoLTELandingScreen$4$1$1$1 action = new VoLTELandingScreenKt$VoLTELandingScreen$4$1$1$1((VoLTEViewModel) this.viewModelOrContext, null);
                                consumer.bindAction(action);
                                unit = Unit.INSTANCE;
                                return unit;
                            default:
                                Context context = (Context) this.viewModelOrContext;
                                State state = (State) this.stateOrConsumer;
                                // This depends on the constructor receiving a State that holds a
                                // Boolean, and a Context, for this index; other types throw
                                // ClassCastException.
                                Object stateValue = state.getValue();
                                Boolean enabled = (Boolean) stateValue;
                                // The flag is inverted before the test: a state holding false runs
                                // the callback, and a state holding true opens system settings.
                                // For example, if getValue() returns true, enabled becomes false
                                // and the else branch starts an activity.
                                enabled = !enabled;
                                if (enabled) {
                                    Function0 callback = (Function0)this.stateOrCallback;
                                    callback.invoke();
                                    result = Unit.INSTANCE;
                                } else {
                                    try {
                                        Intent operatorSettings = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                                        context.startActivity(operatorSettings);
                                    } catch (ActivityNotFoundException e) {
                                        // Reached when no activity handles the operator settings
                                        // action, so the broader wireless settings screen is tried
                                        // instead. A second ActivityNotFoundException is not
                                        // caught and propagates out of invoke().
                                        Intent wirelessSettings = new Intent("android.settings.WIRELESS_SETTINGS");
                                        context.startActivity(wirelessSettings);
                                    }

                                    result = Unit.INSTANCE;
                                }

                                return result;
                        }
                    }
                }
