/*
 * Click handler for the family landing status controls, with three modes chosen by $type. Modes 0
 * and 1 come from the five-argument constructor. Mode 0 sets both enable flags to true, clears the
 * save-mode flag and sets the contact status to VIEW; mode 1 writes the opposite values and sets
 * UNCHECKED. Mode 2 comes from the four-argument constructor and binds a new
 * MyFamilyLandingScreenKt$MyFamilyLandingScreen$7$2$2$7$1$1 action to the action consumer. The two
 * Object fields are typed loosely because what they hold depends on which constructor ran.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusToggleAction implements Function0 {
    public final Object $isEnabledState1;
    public final Object $isEnabledState2;
    /**
     * Declared as read-only State so the four-argument constructor can accept one. Modes 0 and 1
     * cast it back to MutableState, which holds because their constructor only takes a
     * MutableState.
     */
    public final State<Boolean> $statusSaveMode;
    public final int $type;
    public final MyFamilyViewModel $viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        switch (this.$type) {
            case 0:
                ((MutableState) this.$isEnabledState1).setValue(true);
                ((MutableState) this.$isEnabledState2).setValue(true);
                ((MutableState) this.$statusSaveMode).setValue(false);
                // Modes 0 and 1 write exactly opposite values to all three flags, so running them
                // alternately flips every flag each time.
                this.$viewModel.updateContactStatus(Status.VIEW);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.$isEnabledState1).setValue(false);
                ((MutableState) this.$isEnabledState2).setValue(false);
                ((MutableState) this.$statusSaveMode).setValue(true);
                this.$viewModel.updateContactStatus(Status.UNCHECKED);
                return Unit.INSTANCE;
            default:
                // In this mode the two object fields hold the action consumer and the context
                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.$isEnabledState1;
                MyFamilyViewModel myFamilyViewModel = this.$viewModel;
                obj = this.$isEnabledState2;
                State<Boolean> state = this.$statusSaveMode;
                autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1.bindAction(new MyFamilyLandingScreenKt$MyFamilyLandingScreen$7$2$2$7$1$1(myFamilyViewModel, (Context) obj, state, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Only types 0 and 1 fit this constructor, because the default branch expects the consumer and
     * a Context in the two Object fields.
     */
    public StatusToggleAction(MyFamilyViewModel myFamilyViewModel, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> state, int type) {
        this.$type = type;
        this.$viewModel = myFamilyViewModel;
        this.$isEnabledState1 = mutableState;
        this.$isEnabledState2 = mutableState2;
        this.$statusSaveMode = state;
    }

    /**
     * Fixes the mode at 2 and stores the consumer and the context in the two Object fields. The
     * state is only passed on to the bound action.
     */
    public StatusToggleAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, MyFamilyViewModel myFamilyViewModel, Context context, State<Boolean> state) {
        this.$type = 2;
        this.$isEnabledState1 = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.$viewModel = myFamilyViewModel;
        this.$isEnabledState2 = context;
        this.$statusSaveMode = state;
    }
}
