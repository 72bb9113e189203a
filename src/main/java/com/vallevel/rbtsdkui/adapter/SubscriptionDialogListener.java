/*
 * Dialog button handler that sets a subscription switch to the given state. Kind 0 drives the
 * shuffle toggle of an ActivityRbtAdapter personalized shuffle holder; any other kind drives a
 * FragmentHomeProfile toggle. The target must match the kind, or the cast throws
 * ClassCastException, and the pressed button is ignored.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.event.SubscriptionChangedEvent;
import com.vallevel.rbtsdkui.fragment.FragmentHomeProfile;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionDialogListener implements DialogInterface.OnClickListener {

    public final boolean subscribed;
    public final Object target;
    public final int kind;

    public SubscriptionDialogListener(Object target, int kind, boolean subscribed) {
        this.kind = kind;
        this.target = target;
        this.subscribed = subscribed;
    }

    @Override
    public void onClick(DialogInterface _dialog, int which) {
        switch (kind) {
            case 0:
                if (subscribed)
                    ((ActivityRbtAdapter.PersonalizedShuffleHolder) target).shuffleToggle.switchOn();
                else {
                    ((ActivityRbtAdapter.PersonalizedShuffleHolder) target).shuffleToggle.switchOff();
                    // Only kind 0 with subscribed false posts a SubscriptionChangedEvent to the
                    // default EventBus.
                    EventBus.getDefault().post(new SubscriptionChangedEvent());
                }
                break;
            default:
                if (subscribed)
                    ((FragmentHomeProfile) target).subscriptionToggle.switchOn();
                else
                    ((FragmentHomeProfile) target).subscriptionToggle.switchOff();
                break;
        }
    }
}
