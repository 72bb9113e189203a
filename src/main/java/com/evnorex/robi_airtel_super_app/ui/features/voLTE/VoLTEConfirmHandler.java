/*
 * Reacts to a Boolean choice from the VoLTE screen. It first checks the consumer's own
 * loadingState and does nothing while that holds true. Otherwise, a false choice sets the
 * handler's MutableState to true, and a true choice builds a
 * VoLTELandingScreenKt$VoLTELandingScreen$7$1$3$1$1 action with the view model and passes it to
 * consumer.bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoLTEConfirmHandler implements Function1 {
                        public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
                        public final MutableState loadingState;
                        public final VoLTEViewModel viewModel;
                        public VoLTEConfirmHandler(MutableState loadingState, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, VoLTEViewModel viewModel) {
                            this.consumer = consumer;
                            this.loadingState = loadingState;
                            this.viewModel = viewModel;
                        }
                        @Override
                        public final Object invoke(Object value) {
                            // The argument is unboxed at once, so it must be a non-null Boolean.
                            boolean confirmed = (Boolean) value;
                            AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
                            // This reads the consumer's loadingState, not this.loadingState; the
                            // two are separate fields.
                            Object busyValue = consumer.loadingState.getValue();
                            Boolean busy = (Boolean) busyValue;
                            if (busy) {
                                Unit ignored = Unit.INSTANCE;
                                return ignored;
                            }
                            // For example, a value of false with the consumer idle sets
                            // this.loadingState to true and binds no action.
                            if (!confirmed) {
                                MutableState state = this.loadingState;
                                Boolean shown = true;
                                state.setValue(shown);
                                Unit shownResult = Unit.INSTANCE;
                                return shownResult;
                            }

                            VoLTEViewModel viewModel = this.viewModel;
                            // confirmed is always true at this point, because the false case has
                            // already returned.
                            VoLTELandingScreenKt$VoLTELandingScreen$7$1$3$1$1 action = new VoLTELandingScreenKt$VoLTELandingScreen$7$1$3$1$1(viewModel, confirmed, null);
                            consumer.bindAction(action);
                            Unit result = Unit.INSTANCE;
                            return result;
                        }
                    }
