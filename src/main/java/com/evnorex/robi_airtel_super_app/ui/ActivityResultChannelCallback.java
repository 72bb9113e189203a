package com.evnorex.robi_airtel_super_app.ui;

import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.channels.ProducerScope;

// Sends the single activity result into the channel and then closes it.
public final class ActivityResultChannelCallback implements ActivityResultCallback {

    public final ProducerScope producerScope;

    public ActivityResultChannelCallback(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object p1) {
        // The result must be a Boolean or the cast throws; null passes through unchanged.
        Boolean bool = (Boolean) p1;
        this.producerScope.w(bool);
        this.producerScope.o(null);
    }
}
