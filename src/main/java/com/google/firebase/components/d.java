/*
 * Runnable that performs one of three deferred actions chosen by the int passed to the
 * constructor, with c as the target and b as the argument. Mode 0 fills an OptionalProvider once,
 * mode 1 adds a provider to a LazySet, and any other mode delivers an event to the handler held as
 * a map entry's key.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class d implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public d(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.b = argument;
    }

    /**
     * While lazySet.b is null the provider is queued in lazySet.a; once b exists, the provider is
     * resolved at once and its value added. Holding the LazySet lock keeps the null check and the
     * add together.
     */
    private final void a() {
        LazySet lazySet = (LazySet) this.c;
        Provider provider = (Provider) this.b;
        synchronized (lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider);
                return;
            }
            lazySet.b.add(provider.get());
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.b;
        switch (a) {
            case 0:
                OptionalProvider optionalProvider = (OptionalProvider) this.c;
                Provider provider = (Provider) argument;
                Object current = optionalProvider.b;
                Object empty = OptionalProvider.d;
                // Identity check against the OptionalProvider.d sentinel; any other stored value
                // means a provider was already set, so a second call throws.
                if (current == empty) {
                    Deferred.DeferredHandler deferredHandler;
                    synchronized (optionalProvider) {
                        deferredHandler = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = provider;
                    }
                    // The handler is taken and cleared under the lock but invoked only after the
                    // lock is released.
                    deferredHandler.j(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 1:
                a();
                return;
            default:
                Map.Entry entry = (Map.Entry) this.c;
                ((EventHandler) entry.getKey()).a((Event) argument);
                return;
        }
    }
}
