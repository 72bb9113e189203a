/*
 * Abstract base for a named logger: it stores a name, exposes it through getName, and declares
 * every level check and logging overload abstract, so all output behaviour comes from a concrete
 * subclass. It is Serializable, and readResolve replaces any instance read from a stream with what
 * wl.c_2.i returns for that name. The no-argument constructor sets nothing, so name is null until
 * a subclass or caller assigns it.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Marker;

abstract class NamedLoggerBase implements wl.b_2, Serializable {
    /**
     * Fixed so the serialized form stays readable after class edits; changing it makes streams
     * written with the old value fail on read.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * Public and mutable with no checks on assignment; it is the only state readResolve consults.
     */
    public String name;

    /**
     * Leaves name null, so getName returns null until something assigns it.
     */
    public NamedLoggerBase() {
    }

    public String getName() {
        return this.name;
    }

    // After deserialization, hand back the logger registered under this name.
    public Object readResolve() throws ObjectStreamException {
        // Java serialization swaps the object read from the stream for this return value, so the
        // deserialized instance itself is dropped and only its name carries over; a null name is
        // passed straight through.
        return wl.c_2.i(this.getName());
    }

    /**
     * The level checks and all logging overloads below are abstract, so a concrete subclass must
     * implement every one.
     */
    public abstract boolean isDebugEnabled();

    public abstract boolean isErrorEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isTraceEnabled();

    public abstract boolean isWarnEnabled();

    /**
     * Each level has the same five forms: plain message, one argument, two arguments, message with
     * Throwable, and varargs.
     */
    public abstract void debug(String msg);

    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String msg, Throwable t);

    public abstract void debug(String format, Object... arguments);

    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String msg, Throwable t);

    public abstract void error(String format, Object... arguments);

    public abstract void info(String msg);

    public abstract void info(String format, Object arg);

    public abstract void info(String format, Object arg1, Object arg2);

    public abstract void info(String msg, Throwable t);

    public abstract void info(String format, Object... arguments);

    public abstract void trace(String msg);

    public abstract void trace(String format, Object arg);

    public abstract void trace(String format, Object arg1, Object arg2);

    public abstract void trace(String msg, Throwable t);

    public abstract void trace(String format, Object... arguments);

    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String msg, Throwable t);

    public abstract void warn(String format, Object... arguments);

    /**
     * Marker variants repeat the level checks and the five forms with a Marker first, with varargs
     * declared before the Throwable form.
     */
    public abstract boolean isTraceEnabled(Marker marker);

    public abstract boolean isDebugEnabled(Marker marker);

    public abstract boolean isInfoEnabled(Marker marker);

    public abstract boolean isWarnEnabled(Marker marker);

    public abstract boolean isErrorEnabled(Marker marker);

    public abstract void trace(Marker marker, String msg);

    public abstract void trace(Marker marker, String format, Object arg);

    public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

    public abstract void trace(Marker marker, String format, Object... arguments);

    public abstract void trace(Marker marker, String msg, Throwable t);

    public abstract void debug(Marker marker, String msg);

    public abstract void debug(Marker marker, String format, Object arg);

    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    public abstract void debug(Marker marker, String format, Object... arguments);

    public abstract void debug(Marker marker, String msg, Throwable t);

    public abstract void info(Marker marker, String msg);

    public abstract void info(Marker marker, String format, Object arg);

    public abstract void info(Marker marker, String format, Object arg1, Object arg2);

    public abstract void info(Marker marker, String format, Object... arguments);

    public abstract void info(Marker marker, String msg, Throwable t);

    public abstract void warn(Marker marker, String msg);

    public abstract void warn(Marker marker, String format, Object arg);

    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    public abstract void warn(Marker marker, String format, Object... arguments);

    public abstract void warn(Marker marker, String msg, Throwable t);

    public abstract void error(Marker marker, String msg);

    public abstract void error(Marker marker, String format, Object arg);

    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    public abstract void error(Marker marker, String format, Object... arguments);

    public abstract void error(Marker marker, String msg, Throwable t);
}
