/*
 * A no-argument callback that returns Unit.INSTANCE whatever caseIndex holds. Both the case 0
 * branch and the default branch read the same static field of
 * ComposableSingletons$UnsubscribeContentKt$3, which initializes that class on first access, so
 * caseIndex does not change the outcome.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnsubscribeContentLambda implements Function0 {
                    public final int caseIndex;
                    public UnsubscribeContentLambda(int caseIndex) {
                        this.caseIndex = caseIndex;
                    }
                    @Override
                    public final Object invoke() {
                        switch(this.caseIndex) {
                            case 0:
                                int first = ComposableSingletons$UnsubscribeContentKt$3.stability;
                                return Unit.INSTANCE;
                            default:
                                int other = ComposableSingletons$UnsubscribeContentKt$3.stability;
                                return Unit.INSTANCE;
                        }
                    }
                }
