/*
 * Function that passes the payload of a LocalEventDetails to a wrapped listener, but only for
 * events newer than a fixed time.
 */
package com.evnorex.robi_airtel_super_app.gen_utils;

import com.evnorex.robi_airtel_super_app.data.model.LocalEventDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalEventForwarder implements Function1 {
    public final long eventTimeThreshold;
    public final Function1<Object, ?> listener;

    public LocalEventForwarder(long eventTimeThreshold, Function1<Object, ?> listener) {
        this.eventTimeThreshold = eventTimeThreshold;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        LocalEventDetails it = (LocalEventDetails) o;
        // The comparison is strict: with a threshold of 1000, an event at 1000 is dropped and one
        // at 1001 is forwarded. A null event is dropped too, and an argument that is not a
        // LocalEventDetails fails the cast above.
        if (it != null && it.getEventTime() > this.eventTimeThreshold) {
            Object data = null;
            // a failing getData() leaves the forwarded value null
            try {
                data = it.getData();
            } catch (Throwable e) {
            }
            this.listener.invoke(data);
        }
        return Unit.INSTANCE;
    }
}
