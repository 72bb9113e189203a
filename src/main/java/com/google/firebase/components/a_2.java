/*
 * Supplies a ComponentRegistrar in one of two modes chosen by the int passed to the constructor.
 * In mode 0 the held value is a class name, and every get() loads that class and builds a fresh
 * instance through its no-argument constructor. Any other mode returns the held value cast to
 * ComponentRegistrar.
 */
package com.google.firebase.components;

import androidx.camera.core.impl.g;

import com.google.firebase.inject.Provider;

import java.lang.reflect.InvocationTargetException;

import unnamed.ConfigComposeUtils;

public final class a_2 implements Provider {
    public final int a;
    public final Object b;

    public a_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (a) {
            case 0:
                String str = (String) this.b;
                try {
                    Class<?> registrarClass = Class.forName(str);
                    // Rejects a class that loads but does not implement ComponentRegistrar, before
                    // any constructor runs.
                    if (!ComponentRegistrar.class.isAssignableFrom(registrarClass)) {
                        throw new InvalidRegistrarException("Class " + str + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }
                    return (ComponentRegistrar) registrarClass.getDeclaredConstructor(null).newInstance(null);
                } catch (ClassNotFoundException unused) {
                    // A class absent from the classpath is not an error here: get() returns null,
                    // so callers must skip null registrars.
                    return null;
                } catch (IllegalAccessException e2) {
                    // Every other reflective failure is wrapped in InvalidRegistrarException with
                    // the cause kept.
                    throw new InvalidRegistrarException(g.L("Could not instantiate ", str, "."), e2);
                } catch (InstantiationException e3) {
                    throw new InvalidRegistrarException(g.L("Could not instantiate ", str, "."), e3);
                } catch (NoSuchMethodException e4) {
                    throw new InvalidRegistrarException(ConfigComposeUtils.concatTwoStrings("Could not instantiate ", str), e4);
                } catch (InvocationTargetException e5) {
                    throw new InvalidRegistrarException(ConfigComposeUtils.concatTwoStrings("Could not instantiate ", str), e5);
                }
            default:
                return (ComponentRegistrar) this.b;
        }
    }
}
