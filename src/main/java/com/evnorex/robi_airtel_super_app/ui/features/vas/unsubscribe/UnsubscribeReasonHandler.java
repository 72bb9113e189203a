/*
 * Handles a chosen reason by queuing an action on a user-action consumer. The four collaborators
 * are fixed in the constructor. Each invoke() pairs them with the reason it receives, builds an
 * UnsubscribeScreenKt$UnsubscribeScreen$2$1$1$2$1$1$1 action and passes it to consumer.bindAction,
 * so whether and when that action runs is decided by the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsubscribeReasonHandler implements Function1 {
                        public final UnsubscribeViewModel viewModel;
                        public final VasItem vasItem;
                        public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
                        public final NavHostController navController;
                        public UnsubscribeReasonHandler(
                            AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
                                    UnsubscribeViewModel viewModel,
                                    VasItem
                                            vasItem,
                                    NavHostController
                                            navController) {
                            this.consumer = consumer;
                            this.viewModel = viewModel;
                            this.vasItem = vasItem;
                            this.navController = navController;
                        }
                        @Override
                        public final Object invoke(Object value) {
                            // The argument must be a VasUnsubscribeReason or null; any other type
                            // throws ClassCastException here.
                            VasUnsubscribeReason reason = (VasUnsubscribeReason) value;
                            // A null reason binds nothing, making the call a no-op.
                            if (reason != null) {
                                UnsubscribeScreenKt$UnsubscribeScreen$2$1$1$2$1$1$1 action = new UnsubscribeScreenKt$UnsubscribeScreen$2$1$1$2$1$1$1(this.viewModel, this.vasItem, reason, this.navController, null);
                                this.consumer.bindAction(action);
                            }

                            // Unit is returned on both paths, so the caller cannot tell whether an
                            // action was bound.
                            return Unit.INSTANCE;
                        }
                    }
